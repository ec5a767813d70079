/*
 * Immutable coupon record; value is read as a percentage or an amount depending on isPercentage,
 * and validity may be absent.
 */
package app.coupon

import app.coupon2.CouponType
import coupons.CouponRules
import org.joda.time.DateTime

data class CouponItem(
    val id: String,
    val code: String,
    val value: Float,
    val isPercentage: Boolean,
    val rules: CouponRules,
    val onlyApplicableOnFirstOrder: Boolean,
    val minOrderValue: Float,
    val validity: DateTime?,
    val couponType: CouponType
)
