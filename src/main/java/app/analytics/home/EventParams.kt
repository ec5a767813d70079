package app.analytics.home

/** The params of a coupon tracking event: such an event sends only its key, so none. */
object EventParams {
    fun of(event: CouponTrackingEvent): Map<String, Any> = emptyMap()
}
