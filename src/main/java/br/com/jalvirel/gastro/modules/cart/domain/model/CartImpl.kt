package br.com.jalvirel.gastro.modules.cart.domain.model

import app.order3.Cart
import app.order3.CartUtm
import cart.Coupon
import app.order3.PaymentMethod
import app.order3.ProductOrder
import cart.calculateTotal

internal data class CartImpl(
    override val id: String? = null,
    override val utm: CartUtm? = null,
    override val company: String = "",
    override val products: Map<ProductOrder, Int> = emptyMap(),
    override val coupon: Coupon? = null,
    override val delivery: CartCoupon? = null,
    override val payment: PaymentMethod? = null,
    override val invoiceDocument: String? = null,
) : Cart {

    /**
     * Recomputed from products on every read; it is not cached.
     */
    override val subtotal: Double
        get() = calculateTotal(products)

    // Price of the delivery, or 0 when there is no priced delivery.
    override val total: Double
        get() = (delivery as? CartCoupon.Delivery)?.price ?: 0.0

    /**
     * Built once, on first read. Each ProductOrder appears once here, and its quantity stays in
     * products.
     */
    override val items: List<ProductOrder> by lazy { products.keys.toList() }

    companion object {
        fun empty() = CartImpl()
    }
}
