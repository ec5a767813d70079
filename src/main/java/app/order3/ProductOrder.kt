/*
 * One cart line; equality over all fields decides which quantity entry it shares.
 */
package app.order3

data class ProductOrder(
    val id: ProductId,
    val name: String,
    val price: Price,
    val additionalItems: List<CartItem>,
    val comments: String,
    val type: ItemCategory
)
