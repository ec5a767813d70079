package app.di3

import app.analytics3.AnalyticsTracker
import app.constants.ApiUrls
import app.contract.StateLoader
import app.deeplink.CampaignDeepLinkHandler
import dispatchers.DispatchersProvider
import app.home3.DeeplinkProvider
import app.home3.HomeScreenState
import br.com.jalvirel.gastro.modules.deeplink.DeepLinkHandler
import br.com.jalvirel.gastro.modules.deeplink.MainScreenLauncher
import campaignlink.DeeplinkModuleImpl
import common.AppConfig
import okhttp3.OkHttpClient

/**
 * Builds the objects that the campaign deep-link feature is wired with.
 * provideCampaignDependencies gathers app services into a HomeScreenState, provideCampaignModule
 * wraps that state in a DeeplinkProvider, and provideCampaignNavigator asks that provider for its
 * DeepLinkHandler, so the three are called in that order. provideDeeplinkNavigator is a separate
 * route that builds a CampaignDeepLinkHandler directly from the main screen launcher.
 */
object FeatureModule {


    fun provideCampaignModule(
        dependencies: HomeScreenState,
    ): DeeplinkProvider = DeeplinkModuleImpl(dependencies)


    /**
     * The remote config flag is read here, once, and the resulting Boolean is stored, so the
     * returned object does not see later changes to the flag.
     */
    fun provideCampaignDependencies(
        remoteConfigUtil: AppConfig,
        networkHelper: app.network.NetworkHelper,
        apiHelper: app.error.ErrorMapper,
        okHttpClient: OkHttpClient,
        appMetricsTracker: AnalyticsTracker,
        abTestManager: app.analytics3.AbTestSource,
        userLocationProvider: app.contract.StateLoader,
        dispatchersProvider: DispatchersProvider,
        mainScreenLauncher: MainScreenLauncher,
        productLauncher: app.deeplink.product.ProductLauncher,
    ): HomeScreenState = CampaignDependencies(
        apiHelper = apiHelper,
        networkHelper = networkHelper,
        okHttpClient = okHttpClient,
        blackoutEnabled = remoteConfigUtil.isFlagEnabled("is_blackout_enabled"),
        appMetricsTracker = appMetricsTracker,
        abTestManager = abTestManager,
        userLocationProvider = userLocationProvider,
        dispatchersProvider = dispatchersProvider,
        mainScreenLauncher = mainScreenLauncher,
        productLauncher = productLauncher,
    )

    fun provideDeeplinkNavigator(mainScreenLauncher: MainScreenLauncher): DeepLinkHandler {
        return CampaignDeepLinkHandler(mainScreenLauncher)
    }

    /**
     * Returns whatever handler the module supplies, unlike provideDeeplinkNavigator, which creates
     * one itself.
     */
    fun provideCampaignNavigator(campaignModule: DeeplinkProvider): DeepLinkHandler {
        return campaignModule.getDeeplink()
    }

    /**
     * Implements HomeScreenState by returning constructor values unchanged through getters. The
     * property names do not match the argument names, so check each getter when changing the
     * wiring.
     */
    private class CampaignDependencies(
        private val apiHelper: app.error.ErrorMapper,
        private val networkHelper: app.network.NetworkHelper,
        private val okHttpClient: OkHttpClient,
        private val blackoutEnabled: Boolean,
        private val appMetricsTracker: AnalyticsTracker,
        private val abTestManager: app.analytics3.AbTestSource,
        private val userLocationProvider: StateLoader,
        private val dispatchersProvider: DispatchersProvider,
        private val mainScreenLauncher: MainScreenLauncher,
        private val productLauncher: app.deeplink.product.ProductLauncher,
    ) : HomeScreenState {

        // Resolved once when the dependencies are created.
        private val baseUrl: String = ApiUrls.baseUrl

        override val monitoringService: app.error.ErrorMapper get() {
            return apiHelper
    }

        override val deepLinkHandler: MainScreenLauncher get() {
            return mainScreenLauncher
        }

        /**
         * Exposes the OkHttpClient passed in as okHttpClient.
         */
        override val userProfile: OkHttpClient get() {
            return okHttpClient
        }

        override val coroutineDispatchers: DispatchersProvider get() {
            return dispatchersProvider
        }

        override val refreshManager: app.contract.StateLoader get() {
            return userLocationProvider
        }

        /**
         * Reports the blackout flag captured at construction. If the flag is true at creation,
         * this stays true for the object's whole lifetime.
         */
        override val isLoggedIn: Boolean get() {
            return blackoutEnabled
        }

        override val itemSearchNavigator: AnalyticsTracker get() {
            return appMetricsTracker
        }

        override val feedConfigurationService: app.deeplink.product.ProductLauncher get() {
            return productLauncher
        }

        /**
         * Returns the stored baseUrl string rather than computing anything at call time.
         */
        override val mdosHeaders: String get() {
            return baseUrl
        }

        override val storeCacheManager: app.analytics3.AbTestSource get() {
            return abTestManager
        }
    }
}
