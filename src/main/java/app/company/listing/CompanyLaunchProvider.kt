package app.company.listing

import app.company.listing.DeepLinkHandlerAlias

/**
 * Single entry point supplying both the menu launcher and the deep link handler.
 */
interface CompanyLaunchProvider {
    /** Provides an instance of a restaurant menu page launcher */
    fun getLauncher(): CompanyLauncher

    /** Provides an instance of a deep link handler to be use to build deep link intents */
    fun getDeepLinkHandler(): DeepLinkHandlerAlias
}
