/*
 * Extensions that turn a CartResponse into flat analytics parameter maps, used by the checkout
 * events. Line-item amounts always become parameters. Free-delivery parameters are added only when
 * the remote config flag is on.
 */
package app.checkout.analytics2

import app.cart.CartResponse
import app.common.util.removeNullValues
import app.remoteconfig.ConfigStore
import app.remoteconfig.toBooleanConfig

private fun buildFreeDeliveryParams(
    remoteConfigProvider: ConfigStore,
    response: CartResponse
): Map<String, Any> {
    // When the flag is off, the result is an empty map, so events carry no free-delivery keys at
    // all.
    return if (remoteConfigProvider.toBooleanConfig().getBoolean("is_free_delivery_min_order_enabled")) {
        mapOf(
            "has_free_delivery_promotion" to (response.freeDeliveryInfo != null),
            "is_free_delivery_promotion_applied" to (response.freeDeliveryInfo?.progress == 1.toFloat()),
            "free_delivery_target_amount" to response.freeDeliveryInfo?.targetAmount
        ).removeNullValues()
    } else {
        emptyMap()
    }
}

/**
 * A type key "COUPON" yields "line_item_coupon". If two items share a type, toMap keeps the last
 * amount.
 */
private fun buildLineItemParams(response: CartResponse) = response.lineItems.map { item ->
    "line_item_${item.type.key.lowercase()}" to item.amount
}.toMap().removeNullValues()

fun CartResponse.lineItemParams(): Map<String, Double> {
    return buildLineItemParams(this)
}

fun CartResponse.freeDeliveryParams(remoteConfigProvider: ConfigStore): Map<String, Any> {
    return buildFreeDeliveryParams(remoteConfigProvider, this)
}
