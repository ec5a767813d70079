/*
 * Coupon kinds whose name is the string sent as coupon_type: listed or not_listed.
 */
package cytarel

internal sealed class CouponType(
    val name: String,
) {
    data object Listed : CouponType(name = "listed")

    data object NotListed : CouponType(name = "not_listed")
}
