package app.analytics.coupon

import app.coupon.Coupon

internal fun Coupon.discountTypeOf(): CouponDiscountType = resolveDiscountType(this)

private fun resolveDiscountType(coupon: Coupon): CouponDiscountType {
    // Anything not marked percentage falls back to Fixed; there is no third outcome.
    return if (coupon.isPercentage) {
        CouponDiscountType.Percentage
    } else {
        CouponDiscountType.Fixed
    }
}
