/*
 * Wraps a coupon's rule description in CouponRules, using an empty string when it is absent.
 */
package company.remote

import coupons.CouponRules

internal fun RemoteCoupon.getTerms(): CouponRules {
    return CouponRules(this.rules?.description ?: "")
}
