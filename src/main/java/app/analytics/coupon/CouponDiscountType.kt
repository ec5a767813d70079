/*
 * Two singleton discount kinds; toString gives the lowercase label that events send as their type
 * value.
 */
package app.analytics.coupon

sealed interface CouponDiscountType {
    object Fixed : CouponDiscountType {
        override fun toString(): String = "fixed"
    }

    object Percentage : CouponDiscountType {
        override fun toString(): String = "percentage"
    }
}
