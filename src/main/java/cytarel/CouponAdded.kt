/*
 * Tracks a coupon added at checkout, sending its code as coupon_term and the CouponType name as
 * coupon_type.
 */
package cytarel

internal data class CouponAdded(
    private val code: String,
    private val type: CouponType,
) : CheckoutEvent() {
    override val key = "checkout_coupon_added"
    override val params: Map<String, Any> = mapOf(
        "coupon_term" to code,
        "coupon_type" to type.name,
    )
}
