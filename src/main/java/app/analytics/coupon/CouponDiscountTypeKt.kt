package app.analytics.coupon

import app.coupon2.Coupon2

internal fun Coupon2.discountTypeOf(): CouponDiscountType = resolveDiscountType(this)

private fun resolveDiscountType(coupon: Coupon2): CouponDiscountType {
    // Anything not marked percentage falls back to Fixed; there is no third outcome.
    return if (coupon.isPercentage) {
        CouponDiscountType.Percentage
    } else {
        CouponDiscountType.Fixed
    }
}
