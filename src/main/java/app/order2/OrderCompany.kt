/*
 * Company identity and contact data shown on an order, compared by value.
 */
package app.order2

data class OrderCompany(
    val id: String,
    val name: String,
    val image: String,
    val phone: String
)
