/*
 * Converts a remote coupon's optional rules block into the domain rules type.
 */
package coupon.remote

import coupons.CouponRules

internal fun RemoteCoupon.toCouponRules(): CouponRules =
    mapRules(this)

private fun mapRules(remoteCoupon: RemoteCoupon): CouponRules {
    // Absent rules and a null description both end up as an empty description.
    val description = remoteCoupon.rules?.description.orEmpty()
    return CouponRules(description = description)
}
