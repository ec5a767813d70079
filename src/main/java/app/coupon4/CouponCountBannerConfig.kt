/*
 * Banner text for the coupon count: a title that defaults to empty and an optional subtitle.
 */
package app.coupon4

data class CouponCountBannerConfig(
    val title: String = "",
    val subtitle: String? = null,
)
