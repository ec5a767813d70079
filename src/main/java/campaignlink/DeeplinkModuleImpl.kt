/*
 * Builds one campaign deep-link handler from the home screen state's launcher and returns it from
 * getDeeplink.
 */
package campaignlink

import br.com.jalvirel.gastro.modules.deeplink.DeepLinkHandler
import app.home3.DeeplinkProvider
import app.home3.HomeScreenState

internal class DeeplinkModuleImpl(
    dependencies: HomeScreenState,
) : DeeplinkProvider {

    private val campaignHandler = CampaignDeeplinkHandler(
        mainScreenLauncher = dependencies.deepLinkHandler,
    )

    /**
     * Only campaign links are routed, so any other URI makes handle return false.
     */
    private val deeplinkRouter: DeepLinkHandler = campaignHandler

    override fun getDeeplink() = deeplinkRouter
}
