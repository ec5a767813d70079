package app.checkout.analytics2

/**
 * The params every checkout event starts from: its cart. Reads the event's key, so an event calls
 * it after its key is set.
 */
object AnalyticsEventFactory {
    fun baseParams(event: CheckoutEvent): Map<String, Any> = mapOf(
        "event" to event.key,
        "cart_id" to event.cart.id,
        "store_name" to event.cart.companyName,
        "cart_subtotal" to event.cart.subtotal,
        "cart_total" to event.cart.total,
    )

    fun createParams(event: CheckoutEvent): Map<String, Any> = baseParams(event)
}

fun baseParams(event: CheckoutEvent): Map<String, Any> = AnalyticsEventFactory.baseParams(event)
