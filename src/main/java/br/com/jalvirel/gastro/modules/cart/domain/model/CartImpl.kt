/*
 * Immutable cart holding ordered products with quantities, plus optional coupon, delivery, payment
 * and invoice document, exposed through the Cart interface. The app.order3 coupon is imported as
 * Coupon so it does not clash with this package's CartCoupon, which types the delivery field.
 * Subtotal and the item list are derived from the products map.
 */
package br.com.jalvirel.gastro.modules.cart.domain.model

import app.order3.Cart
import app.order3.CartUtm
import app.order3.CartCoupon as Coupon
import app.order3.PaymentMethod
import app.order3.ProductOrder
import app.order3.calculateTotal

internal data class CartImpl(
    override val id: String = "",
    override val utm: CartUtm? = null,
    val company: String = "",
    val products: Map<ProductOrder, Int> = emptyMap(),
    override val coupon: Coupon? = null,
    val delivery: CartCoupon? = null,
    val payment: PaymentMethod? = null,
    override val invoiceDocument: String? = null,
) : Cart {

    override val subtotal: Double
        get() = products.calculateTotal()

    // Price of the delivery, or 0 when there is no priced delivery.
    override val total: Double
        get() = (delivery as? CartCoupon.Delivery)?.price ?: 0.0

    /**
     * Computed once per instance from the map's keys; copy() makes a new instance, so its list
     * follows the copied products.
     */
    override val items: List<ProductOrder> by lazy { products.keys.toList() }

    override val itemQuantities: Map<ProductOrder, Int> get() = products
    override val customerName: String get() = company
    override val deliveryAddress: CartCoupon? get() = delivery
    override val paymentMethod: PaymentMethod? get() = payment
    override val companyName: String get() = invoiceDocument.orEmpty()
    override val isEmpty: Boolean get() = products.isEmpty()

    companion object {
        fun empty() = CartImpl()
    }
}
