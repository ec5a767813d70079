/*
 * Two singleton kinds of coupon value, fixed amount or percentage.
 */
package coupon3

sealed class CouponType {
    object FixedValueType : CouponType()
    object PercentageType : CouponType()
}
