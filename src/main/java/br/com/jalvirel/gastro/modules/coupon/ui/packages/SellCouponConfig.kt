/*
 * Groups three banner configs for coupon selling. Each config falls back to an empty banner when
 * its key is missing.
 */
package br.com.jalvirel.gastro.modules.coupon.ui.packages

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SellCouponConfig(
    val banner: BannerConfig = BannerConfig(),
    @SerialName("banner_home")
    val bannerHome: BannerConfig = BannerConfig(),
    @SerialName("banner_order")
    val bannerOrder: BannerConfig = BannerConfig()
)
