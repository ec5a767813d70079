/*
 * Maps a coupon to its discount kind using the coupon's percentage flag.
 */
package app.analytics.coupon

import coupons.CouponItem

internal fun CouponItem.discountTypeOf(): CouponDiscountType = resolveDiscountType(this)

private fun resolveDiscountType(coupon: CouponItem): CouponDiscountType {
    // A coupon not flagged as percentage counts as fixed, so there is no third result.
    return if (coupon.isPercentage) {
        CouponDiscountType.Percentage
    } else {
        CouponDiscountType.Fixed
    }
}
