/*
 * Analytics event for a loaded checkout, holding one flat parameter map built from the cart
 * response. The map merges base params, store, total and method fields, line-item params, cashback
 * params and free-delivery params, in that order. A later map overwrites an earlier one on a
 * shared key. A remote config flag decides whether the cashback fields appear.
 */
package br.com.jalvirel.gastro.modules.checkout.ui.analytics

import app.cart.CartResponse
import app.checkout.analytics2.CheckoutEvent
import app.checkout.analytics2.baseParams
import app.checkout.analytics2.freeDeliveryParams
import app.checkout.analytics2.lineItemParams
import app.common.util.removeNullValues
import app.order3.Cart
import app.remoteconfig.ConfigStore
import app.remoteconfig.toBooleanConfig

data class CheckoutLoaded(
    override val cart: Cart,
    private val response: CartResponse,
    private val remoteConfigProvider: ConfigStore
) : CheckoutEvent {
    override val key = "checkout_v2_loaded"

    /**
     * This map is built once, when the event is constructed. putAll overwrites, so the later maps
     * win over baseParams on a shared key. Properties declared below this one are still unset
     * when this is passed to baseParams.
     */
    override val params: Map<String, Any?> = buildMap {
        putAll(baseParams(this@CheckoutLoaded))
        // removeNullValues drops absent fields instead of sending them as null. An empty method
        // list joins to "", which takeIf turns into null, so that key is dropped. Two types with
        // keys a and b give "a,b".
        putAll(
            mapOf(
                "store_id" to response.options.company.id,
                "store_name" to response.options.company.name,
                "store_city" to response.options.company.city,
                "sub_total" to response.subTotal,
                "total" to response.orderTotal,
                "payment_method_selected" to response.options.payment?.type?.key,
                "coupon" to response.options.coupon?.code,
                "delivery_method_selected" to response.options.delivery?.type?.key,
                "payment_methods_available" to response.paymentMethods.joinToString(",") { it.type.key }
                    .takeIf { it.isNotEmpty() },
                "delivery_methods_available" to response.deliveryMethods.joinToString(",") { it.type.key }
                    .takeIf { it.isNotEmpty() },
                "is_document_required" to response.invoiceDocument?.isRequired,
                "much_plus_count" to response.muchPlusCoupon.count,
                "much_plus_showed" to response.muchPlusCoupon.isVisible,
                "coupon_type" to response.couponButton.type
            ).removeNullValues()
        )
        putAll(response.lineItemParams())
        putAll(meliuzCashbackParameters())
        // Merged last, so free-delivery keys override any earlier key of the same name.
        putAll(response.freeDeliveryParams(remoteConfigProvider))
    }

    /**
     * Worked out again on each read, not stored.
     */
    override val isControlGroup: Boolean
        get() = app.analytics3.AnalyticsEventUtils.isControlGroup(this)

    private fun meliuzCashbackParameters(): Map<String, Any?> {
        // The cashback fields are added only when this flag is true. They are built lazily at
        // construction, so the flag is read once per event.
        return if (remoteConfigProvider.toBooleanConfig().getBoolean("is_meliuz_cashback_enabled")) {
            mapOf(
                "meliuz_cashback_amount" to response.meliuz?.amount,
                "meliuz_cashback_type" to response.meliuz?.type?.key
            ).removeNullValues()
        } else {
            // An empty map leaves params unchanged.
            emptyMap()
        }
    }
}
