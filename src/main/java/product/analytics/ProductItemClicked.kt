/*
 * Event for tapping an item on the product detail screen, sending the product id plus facts about
 * the tapped section. The nested ProductSection separates a size choice from an additional item,
 * and its subtype decides which id key is filled and which type string is sent.
 */
package product.analytics

import app.common.util.removeNullValues

internal data class ProductItemClicked(
    override val id: Int,
    private val section: ProductSection,
    private val isSelected: Boolean
) : ProductEvent {
    override val key = "product_detail_item_clicked"

    /**
     * Rebuilt on each read: for example, Additional(2, 7) gives section_index 2, item_id 7, a null
     * size_id and type additional, and the map then goes through removeNullValues.
     */
    override val params
        get() = productParams() + (
            mapOf(
                "section_index" to section.index,
                "item_id" to (section as? ProductSection.Additional)?.itemId,
                "size_id" to (section as? ProductSection.Size)?.sizeId,
                "type" to section.key,
                "is_selected" to isSelected
            ).removeNullValues()
        )

    sealed interface ProductSection {
        val index: Int?
        val key: String

        data class Size(val sizeId: Int) : ProductSection {
            override val key = "size"
            override val index: Int?
                get() = sectionIndex()
        }

        data class Additional(override val index: Int, val itemId: Int) : ProductSection {
            override val key = "additional"
        }
    }
}
