/*
 * Read-only fields of a saved payment card, including expiry, a CVV check flag and the payment
 * type.
 */
package app.payment.type

interface PaymentSummary {
    val id: String
    val lastFourDigits: String
    val brand: String
    val description: String
    val name: String
    val expirationYear: Int
    val validateCvv: Boolean
    val expirationMonth: Int

    val type: PaymentType
}
