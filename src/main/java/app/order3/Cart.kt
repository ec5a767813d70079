/*
 * Read-only cart contract covering ordered products with quantities, payment, coupon, totals,
 * names and tracking data.
 */
package app.order3

interface Cart {
    val id: String
    /**
     * ProductOrder is a data class, so equal orders share one quantity entry.
     */
    val itemQuantities: Map<ProductOrder, Int>
    val deliveryAddress: br.com.jalvirel.gastro.modules.cart.domain.model.CartCoupon?
    val paymentMethod: PaymentMethod?
    val isEmpty: Boolean
    val coupon: CartCoupon?
    val items: List<ProductOrder>
    val subtotal: Double
    val total: Double
    val companyName: String
    val customerName: String
    val utm: CartUtm?
    val invoiceDocument: String?
}
