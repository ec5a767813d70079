/*
 * Read-only shape of an order line item, whose options each carry their own price.
 */
package app.analytics5

interface OrderItem {
    val id: String
    val sku: String?
    val name: String
    val price: Double
    val quantity: Int
    val isAvailable: Boolean
    val options: List<OrderItemOption>

    interface OrderItemOption {
        val id: String
        val name: String
        val optionPrice: Double
    }
}
