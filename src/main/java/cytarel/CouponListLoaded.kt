/*
 * Reports that the checkout coupon list loaded, sending count as coupons_quantity and
 * muchPlusCount as much_plus_count.
 */
package cytarel

internal data class CouponListLoaded(
    private val count: Int,
    private val muchPlusCount: Int,
) : CheckoutEvent() {
    override val key = "checkout_coupon_list_loaded"
    override val params: Map<String, Any> = mapOf(
        "coupons_quantity" to count,
        "much_plus_count" to muchPlusCount,
    )
}
