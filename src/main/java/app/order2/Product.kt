/*
 * One ordered line item with its quantity, name, price, add-ons and comments.
 */
package app.order2

data class Product(
    val quantity: Int,
    val name: String,
    val price: Double,
    val additionalItems: List<AdditionalItem>,
    val comments: String,
)
