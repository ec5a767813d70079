/*
 * Trackable event for a viewed coupon-packages banner, sending the source's name as the origin
 * param.
 */
package coupon.analytics

import app.analytics3.Trackable
import br.com.jalvirel.gastro.modules.coupon.ui.packages.EvnoVoBannerSource

internal data class BriveVelBannerViewed(
    private val origin: EvnoVoBannerSource
) : Trackable {
    override val key = "coupon_packages_banner_viewed"
    override val params = mapOf("origin" to origin.name)
}
