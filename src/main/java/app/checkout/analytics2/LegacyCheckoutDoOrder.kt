/*
 * Builds the analytics event for a placed checkout order, taking every field from the cart
 * response passed in. The getters read the response or the line item price map each time they are
 * accessed. params is computed once, at construction, by joining the base params, the order
 * details with nulls removed, the line item prices and the free delivery params. In that join a
 * later map replaces keys it shares with an earlier one, so free delivery params win over line
 * item prices.
 */
package app.checkout.analytics2

import app.analytics5.AnalyticsOrderEvent
import app.analytics5.OrderItem
import app.cart.CartResponse
import app.common.util.removeNullValues
import app.order3.Cart
import app.remoteconfig.ConfigStore
import kotlin.math.absoluteValue

data class LegacyCheckoutDoOrder(
    override val cart: Cart,
    override val orderId: String,
    val response: CartResponse,
    val userId: String?,
    val isMeliuzCashbackAccepted: Boolean?,
    val remoteConfigProvider: ConfigStore
) : CheckoutEvent, AnalyticsOrderEvent {
    /**
     * Set at construction and read by totalAmount, discount and params. It must stay declared
     * above params, because property initializers run top to bottom.
     */
    private val lineItemPrices = response.lineItemParams()

    override val value: Double
        get() = response.orderTotal

    /**
     * Magnitude of the coupon line item, so an entry of -5.0 gives 5.0. A missing key gives null.
     * params sends this value as coupon_discount.
     */
    override val totalAmount: Double?
        get() = lineItemPrices["line_item_coupon"]?.absoluteValue

    /**
     * Passes the delivery line item through unchanged, the same number params sends as
     * delivery_price, or null when the key is absent.
     */
    override val discount: Double?
        get() = lineItemPrices["line_item_delivery"]

    /**
     * Makes one item per products entry from its product id and quantity. params sums the
     * quantities as total_itens, so {a=2, b=3} gives 5.
     */
    override val items: List<OrderItem>
        get() = response.products.entries.map { (productId, quantity) ->
            CheckoutPurchaseProduct(product = productId, quantity = quantity)
        }

    override val key: String = "checkout_do_order"

    override val currencyCode: String
        get() = "BRL"

    override val category: String
        get() = orderId

    override val storeName: String
        get() = response.options.company.id

    override val couponCode: String?
        get() = response.options.coupon?.code

    // Built once: base event params, the non-null order details, the line item prices and the free delivery params.
    override val params: Map<String, Any?> =
        AnalyticsEventFactory.createParams(this) +
            removeNullValues(
                mapOf(
                    "af_customer_user_id" to userId,
                    "store_id" to response.options.company.id,
                    "store_name" to response.options.company.name,
                    "store_city" to response.options.company.city,
                    "store_category" to response.options.company.category,
                    "payment_method" to response.options.payment?.type?.key,
                    "delivery_method" to response.options.delivery?.type?.key,
                    "coupon_applied" to response.options.coupon?.code,
                    "itens_price" to response.subTotal,
                    "total" to value,
                    "af_revenue" to response.orderTotal,
                    "total_itens" to response.products.values.sum(),
                    "code" to orderId,
                    "af_currency" to "BRL",
                    "delivery_price" to lineItemPrices["line_item_delivery"],
                    "coupon_discount" to totalAmount,
                    "is_meliuz_cashback_accepted" to isMeliuzCashbackAccepted,
                    "is_document_required" to response.invoiceDocument?.isRequired
                )
            ) +
            lineItemPrices +
            response.freeDeliveryParams(remoteConfigProvider)
}
