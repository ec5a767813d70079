package app.payment.type

/**
 * Summary of one payment option. Its type carries the PaymentType variant.
 */
interface PaymentSummary {
    val id: String
    val label: String
    val code: String
    val description: String
    val name: String
    val total: Int
    val isActive: Boolean
    val quantity: Int

    val type: PaymentType
}
