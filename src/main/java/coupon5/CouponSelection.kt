/*
 * Pairs the profile used for display with the Coupon used for validation.
 */
package coupon5

import br.com.jalvirel.gastro.models.coupon.Coupon

data class CouponSelection(
    val displayCoupon: CouponProfile,
    val validateCoupon: Coupon
)
