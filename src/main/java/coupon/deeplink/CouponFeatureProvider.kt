/*
 * Builds one CouponDeeplinkHandler from the main feature provider in the dependencies, and exposes
 * that handler as both the company launcher and the deep-link handler.
 */
package coupon.deeplink

import app.company.listing.CompanyLaunchProvider
import app.company.listing.CompanyLauncher2
import br.com.jalvirel.gastro.modules.company.listing.LanriFenDependencies
import br.com.jalvirel.gastro.modules.deeplink.DeepLinkHandler

class CouponFeatureProvider(
    dependencies: LanriFenDependencies
) : CompanyLaunchProvider {
    /**
     * The handler is created once per provider, so both getters return the same instance.
     */
    private val handler = CouponDeeplinkHandler(
        mainScreenLauncher = dependencies.mainFeatureProvider
    )
    override val launcher: CompanyLauncher2
        get() = handler

    override val deepLinkHandler: DeepLinkHandler
        get() = handler
}
