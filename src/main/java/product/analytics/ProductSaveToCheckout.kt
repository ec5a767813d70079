/*
 * Analytics event for saving a configured product to the checkout, either as a new add or as an
 * update. Every field comes from the ProductSelections plus the given checkout id and quantity.
 * Because params has an initializer rather than a getter, the map is built once, when the object
 * is constructed, and not on each read.
 */
package product.analytics

import app.common.util.removeNullValues
import menu.Price
import menu.ProductType
import product.selection.ProductSelections

internal data class ProductSaveToCheckout(
    private val productSelections: ProductSelections,
    private val checkoutId: String?,
    private val quantity: Int,
    private val isUpdate: Boolean = false,
) : ProductEvent {
    /**
     * isUpdate defaults to false, so callers that omit it report product_checkout_add.
     */
    override val key = if (isUpdate) "product_checkout_update" else "product_checkout_add"
    override val id = productSelections.product.id

    /**
     * Comments are cut to 250 characters and become null when empty. The items count sums every
     * group, so groups of 2 and 1 give 3.
     */
    override val params = removeNullValues(
        mapOf(
            "product_id" to id,
            "checkout_id" to checkoutId,
            "store_id" to productSelections.product.company.id,
            "product_name" to productSelections.product.name,
            "product_size_id" to productSelections.selectedProductSizeId,
            "product_quantity" to quantity,
            "product_price" to productSelections.product.price.value,
            "product_original_price" to originalPrice,
            "product_is_promotion" to (productSelections.product.price is Price.Promotional),
            "product_is_baverage" to (productSelections.product.type is ProductType.FoodWithBeverage),
            "product_comments" to productSelections.comments.take(250).takeIf { it.isNotEmpty() },
            "product_additional_items_count" to productSelections.selectedAdditionalItems.values.sumOf { it.size },
            "product_additional_items" to productSelections.selectedAdditionalItems.values.flatten()
                .joinToString(",")
                .takeIf { productSelections.selectedAdditionalItems.isNotEmpty() }
        )
    )

    /**
     * Null unless the price is Promotional.
     */
    private val originalPrice
        get() = (productSelections.product.price as? Price.Promotional)?.originalValue
}
