/*
 * Coupon visibility gate that is visible when the Ixmetia market repository reports enabled, and
 * enabled when the "is_home_coupon_cell_enabled" config key is true. The two checks are
 * independent of each other.
 */
package app.coupon6

import app.company.listing.VisibilityGate
import app.remoteconfig.ConfigStore
import br.com.jalvirel.gastro.modules.thirdparty.ixmetia.IxmeTiaMarketRepository

class IxmetiaCouponFlag(
    private val ixmetiaFeature: IxmeTiaMarketRepository,
    private val remoteConfigProvider: ConfigStore
) : VisibilityGate {
    override suspend fun isVisible(): Boolean {
        return ixmetiaFeature.isEnabledSuspend()
    }

    override suspend fun isEnabled(): Boolean {
        return remoteConfigProvider.getOrDefault(
            "is_home_coupon_cell_enabled",
            false
        )
    }
}
