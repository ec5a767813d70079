/*
 * One product row with preformatted quantity and price text; extras and comments default to empty.
 */
package app.orders.presentation

data class UiProduct(
    val quantity: String,
    val name: String,
    val price: String,
    val additionalItems: List<String> = emptyList(),
    val comments: String = ""
)
