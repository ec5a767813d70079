/*
 * Holds a coupon's identity and its display values. Every field except id and code has a default,
 * with limitPerUser defaulting to -1 and rules to null.
 */
package coupon5

import app.coupon2.CouponType

data class CouponProfile(
    val id: String,
    val code: String,
    val validUntil: String = "",
    val discountValue: String = "",
    val maxDiscount: Float = 0f,
    val orderMinimum: String = "",
    val limitPerUser: Int = -1,
    val rules: CouponRules? = null,
    val blocked: Boolean = false,
    val firstPurchaseOnly: Boolean = false,
    val considerDeliveryFee: Boolean = false,
    val type: CouponType = CouponType.DefaultCouponType
)
