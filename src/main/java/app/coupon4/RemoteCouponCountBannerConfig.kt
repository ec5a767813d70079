/*
 * JSON form of the banner config. An absent title decodes as empty and an absent subtitle as null.
 */
package app.coupon4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("br.com.jalvirel.gastro.modules.bridge.home.couponcount.RemoteCouponCountBannerConfig")
internal data class RemoteCouponCountBannerConfig(
    val title: String = "",
    val subtitle: String? = null,
)
