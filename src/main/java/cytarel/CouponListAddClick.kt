/*
 * Tracks an add click on the checkout coupon list, with the same coupon_term and coupon_type
 * params as CouponAdded.
 */
package cytarel

internal data class CouponListAddClick(
    private val code: String,
    private val type: CouponType,
) : CheckoutEvent() {
    override val key = "checkout_coupon_list_add_clicked"
    override val params: Map<String, Any> = mapOf(
        "coupon_term" to code,
        "coupon_type" to type.name,
    )
}
