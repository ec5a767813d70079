/*
 * Describes one coupon: the discount amount, which isPercentage marks as a percentage, together
 * with its rules, first-order limit, minimum order and an optional expiry.
 */
package coupons

import app.coupon2.CouponType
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
    val type: CouponType
)
