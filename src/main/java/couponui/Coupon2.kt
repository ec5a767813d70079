package couponui

/**
 * The coupon a package card shows: its code, the discount as text, its rules and how it is shown.
 */
data class Coupon2(
    val code: String,
    val discount: String,
    val rules: String,
    val info: CouponInfo,
)

/** How a package's coupon is shown. */
sealed interface CouponInfo {
    class Default : CouponInfo
}
