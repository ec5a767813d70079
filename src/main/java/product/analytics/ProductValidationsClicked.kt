/*
 * Event for tapping validate on the product screen. The required section indexes go out as one
 * comma list, so [1, 3] becomes "1,3", and a null or empty list gives a null value.
 */
package product.analytics

import app.common.util.removeNullValues

internal data class ProductValidationsClicked(
    override val id: Int,
    private val requiredSectionIndexes: List<Int>?
) : ProductEvent {
    override val key = "product_detail_validate_clicked"

    override val params
        get() = productParams() + (
            mapOf("required_sections" to requiredSectionIndexes?.joinToString(",")
                ?.ifBlank { null })
        ).removeNullValues()
}
