/*
 * Bundles a product with the chosen size id, selected item ids keyed by group id, and free-text
 * comments.
 */
package product.selection

import menu.ProductMenu

data class ProductSelections(
    val product: ProductMenu,
    val selectedProductSizeId: Int,
    val selectedAdditionalItems: Map<Int, HashSet<Int>>,
    val comments: String,
)
