package campaignlink

import br.com.jalvirel.gastro.modules.deeplink.DeepLinkHandler
import app.home3.DeeplinkHandler
import app.home3.DeeplinkProvider
import app.home3.HomeScreenState

internal class DeeplinkModuleImpl(
    dependencies: HomeScreenState,
) : DeeplinkProvider {

    private val campaignHandler = CampaignDeeplinkHandler(
        mainScreenLauncher = dependencies.deeplinkRouter,
    )

    private val deeplinkApi: DeeplinkHandler = campaignHandler
    /**
     * This cast holds only because CampaignDeeplinkHandler implements both interfaces; otherwise
     * construction throws ClassCastException.
     */
    private val deeplinkRouter = deeplinkApi as DeepLinkHandler

    override fun provideDeeplink() = deeplinkRouter
}
