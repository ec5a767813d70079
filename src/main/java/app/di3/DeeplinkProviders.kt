/*
 * Builds the application's deep link registry. The registry is the deepLinkManager of a
 * DefaultDeeplinkModule, and provideDeeplinkRouter registers handlers on it, some of them only
 * when a remote config flag is on. The registry, the module and the dependencies are all
 * singletons, so registration and flag reads happen once per component.
 */
package app.di3

import android.content.Context
import app.analytics3.AnalyticsTracker
import app.company.listing.DeepLinkHandlerAlias
import app.remoteconfig.ConfigStore
import app.remoteconfig.toBooleanConfig
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import app.deeplink.product.ProductMenuDeepLinkHandler
import br.com.jalvirel.gastro.modules.deeplink.DefaultDeeplinkModule
import br.com.jalvirel.gastro.modules.deeplink.DeepLinkHandler
import br.com.jalvirel.gastro.modules.deeplink.DeepLinkRegistry
import br.com.jalvirel.gastro.modules.deeplink.DeeplinkDependencies
import br.com.jalvirel.gastro.modules.deeplink.DeeplinkModule
import br.com.jalvirel.gastro.modules.deeplink.MainScreenLauncher

object DeeplinkProviders {

    @Singleton
    @Provides
    fun provideDeeplinkRouter(
        deepLinkModule: DeeplinkModule,
        utmDeeplinkHandler: DeepLinkHandlerAlias,
        remoteConfigProvider: ConfigStore,
        productsDeepLinkHandler: DeepLinkHandler,
        legacyProductsDeepLinkHandler: DeepLinkHandler,
        couponCompaniesDeeplinkHandler: DeepLinkHandler,
        couponDeeplinkHandler: DeepLinkHandler,
        orderDeeplinkHandler: DeepLinkHandler,
        legacyLoginCodeHandler: DeepLinkHandler,
        legacyCompanyHandler: DeepLinkHandler,
        productMenuDeepLinkHandler: ProductMenuDeepLinkHandler,
        retroDeepLinkHandler: DeepLinkHandler,
    ): DeepLinkRegistry {
        // The returned registry is this same manager object, changed by the registration calls
        // below.
        val deeplinkRouter = deepLinkModule.deepLinkManager
        // Flags are read once here. Because the result is a singleton, switching a flag later does
        // not add or remove handlers until the component is rebuilt.
        val isProductCampaignEnabled =
            remoteConfigProvider.toBooleanConfig().getBoolean("is_product_campaign_enabled")
        val isCouponCompanyListEnabled =
            remoteConfigProvider.toBooleanConfig().getBoolean("is_coupon_company_list_enabled")
        val isNewCouponListEnabled = remoteConfigProvider.toBooleanConfig().getBoolean("is_new_coupon_list_enabled")
        // The UTM and order handlers are registered first and unconditionally. Any precedence
        // among handlers depends on how the registry uses the registration sequence.
        deeplinkRouter.registerHandler(utmDeeplinkHandler)
        deeplinkRouter.registerHandler(orderDeeplinkHandler)
        if (isProductCampaignEnabled) {
            deeplinkRouter.registerHandler(productsDeepLinkHandler)
        }
        // The legacy products handler is registered whether the product campaign flag is on or
        // off.
        deeplinkRouter.registerHandler(legacyProductsDeepLinkHandler)
        if (isCouponCompanyListEnabled) {
            deeplinkRouter.registerHandler(couponCompaniesDeeplinkHandler)
        }
        if (isNewCouponListEnabled) {
            deeplinkRouter.registerHandler(couponDeeplinkHandler)
        }
        // The remaining four handlers are always registered, after all the flag-gated ones.
        deeplinkRouter.registerHandler(legacyCompanyHandler)
        deeplinkRouter.registerHandler(productMenuDeepLinkHandler)
        deeplinkRouter.registerHandler(legacyLoginCodeHandler)
        deeplinkRouter.registerHandler(retroDeepLinkHandler)
        return deeplinkRouter
    }

    @Provides
    @Singleton
    fun provideDeepLinkModule(
        dependencies: DeeplinkDependencies,
        @ApplicationContext context: Context
    ): DeeplinkModule = DefaultDeeplinkModule(context, dependencies)

    @Provides
    @Singleton
    fun provideDeepLinkDependencies(
        appMetricsTracker: AnalyticsTracker,
        mainScreenLauncher: MainScreenLauncher,
    ): DeeplinkDependencies =
        DeepLinkDependenciesImpl(
            appMetricsTracker = appMetricsTracker,
            mainScreenLauncher = mainScreenLauncher
        )

    /**
     * Carries the tracker and the main screen launcher into DefaultDeeplinkModule through the
     * DeeplinkDependencies type.
     */
    private class DeepLinkDependenciesImpl(
        private val appMetricsTracker: AnalyticsTracker,
        private val mainScreenLauncher: MainScreenLauncher,
    ) : DeeplinkDependencies
}
