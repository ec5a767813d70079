package coupons

/**
 * The rules of a coupon as shown to the user: the terms text (empty when the server sends none).
 */
data class CouponRules(val description: String)
