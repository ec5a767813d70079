/*
 * Source of the coupon-count server flag and of the banner config, which load may return as null.
 */
package app.coupon4

interface CouponCountConfigSource {
    val isServerEnabled: Boolean

    suspend fun load(): CouponCountBannerConfig?
}
