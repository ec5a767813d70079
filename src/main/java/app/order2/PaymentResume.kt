/*
 * Payment summary whose Pix details default to null when absent.
 */
package app.order2

data class PaymentResume(
    val orderPixInfo: OrderPixInfo? = null,
)
