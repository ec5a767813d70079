/*
 * Checkout analytics event for placing an order, also serving as an order event for purchase
 * tracking. Both roles read the same CartResponse. params builds a flat map of store, payment,
 * coupon and total fields, plus line-item and free-delivery parameters. The order-event properties
 * derive from the same response and from the cached line-item map.
 */
package app.checkout.analytics2

import app.analytics3.AnalyticsEventUtils
import app.analytics5.AnalyticsOrderEvent
import app.analytics5.OrderItem
import app.cart.CartResponse
import app.common.util.removeNullValues
import app.order3.Cart
import app.remoteconfig.ConfigStore
import kotlin.math.absoluteValue

data class CheckoutDoOrder(
    override val cart: Cart,
    override val orderId: String,
    private val response: CartResponse,
    private val userId: String?,
    private val isMeliuzCashbackAccepted: Boolean?,
    private val remoteConfigProvider: ConfigStore
) : CheckoutEvent, AnalyticsOrderEvent {
    private var consumed = false
    /**
     * Must be declared before params, because params reads it during construction. If it came
     * after, it would still be null when params is built.
     */
    private val lineItemPrices = response.lineItemParams()

    /**
     * Computed again on each access.
     */
    override val isControlGroup get() = AnalyticsEventUtils.isControlGroup(this)

    override val key: String
        get() = "checkout_v2_do_order"

    /**
     * "order_id" reads category, which returns orderId. The line-item and free-delivery maps are
     * added after the filtered base map, so they override matching keys.
     */
    override val params = baseParams(this) + mapOf(
        "order_id" to category,
        "user_id" to userId,
        "store_id" to response.options.company.id,
        "store_name" to response.options.company.name,
        "store_city" to response.options.company.city,
        "store_category" to response.options.company.category,
        "payment_method" to response.options.payment?.type?.key,
        "delivery_method" to response.options.delivery?.type?.key,
        "coupon" to response.options.coupon?.code,
        "sub_total" to response.subTotal,
        "total" to value,
        "items_count" to response.products.values.sum(),
        "is_meliuz_cashback_accepted" to isMeliuzCashbackAccepted,
        "is_document_required" to response.invoiceDocument?.document,
        "much_plus_count" to response.muchPlusCoupon.count,
        "much_plus_showed" to response.muchPlusCoupon.isVisible,
        "coupon_type" to response.couponButton.type,
    ).removeNullValues() + lineItemPrices + response.freeDeliveryParams(remoteConfigProvider)

    override val couponCode
        get() = response.options.coupon?.code
    override val storeName
        get() = response.options.company.id
    /**
     * Each product map entry, key and value, becomes one purchase item.
     */
    override val items: List<OrderItem>
        get() = response.products.map { CheckoutPurchaseProduct(it.key, it.value) }
    override val category
        get() = orderId
    /**
     * Makes the coupon line amount positive, so -5.0 becomes 5.0. It is null when the cart has no
     * coupon line item.
     */
    override val discount
        get() = lineItemPrices["line_item_coupon"]?.absoluteValue
    override val totalAmount
        get() = lineItemPrices["line_item_delivery"]
    override val value
        get() = response.orderTotal
    override val currencyCode
        get() = "BRL"
}
