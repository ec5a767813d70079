/*
 * Short order summary whose company and payment parts may be null.
 */
package app.order2

data class OrderResume(
    val id: String,
    val company: OrderCompanyResume?,
    val paymentResume: PaymentResume?,
    val status: OrderState
)
