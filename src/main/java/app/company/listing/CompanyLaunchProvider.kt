package app.company.listing

import br.com.jalvirel.gastro.modules.deeplink.DeepLinkHandler

/**
 * Single entry point supplying both the menu launcher and the deep link handler.
 */
interface CompanyLaunchProvider {
    /** Provides an instance of a restaurant menu page launcher */
    val launcher: CompanyLauncher2

    /** Provides an instance of a deep link handler to be use to build deep link intents */
    val deepLinkHandler: DeepLinkHandler
}
