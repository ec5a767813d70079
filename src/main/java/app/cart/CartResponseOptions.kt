/*
 * Groups the company with the optional coupon, delivery, payment method and invoice document for a
 * cart response.
 */
package app.cart

data class CartResponseOptions(
    val company: CartResponseCompany,
    val coupon: Coupon?,
    val delivery: Delivery2?,
    val payment: PaymentMethod?,
    private val invoiceDocument: String?
)
