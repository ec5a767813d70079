/*
 * Holds an integer id paired with a text description.
 */
package app.cart

data class PaymentOption(
    val id: Int,
    val description: String
)
