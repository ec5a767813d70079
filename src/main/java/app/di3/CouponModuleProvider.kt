package app.di3

import android.content.Context
import app.analytics3.AnalyticsTracker
import app.company.listing.CompanyLauncher2
import app.company.listing.CompanyLaunchProvider
import app.company.listing.LanriFenNavigator
import app.company.listing.TrackedCompanyLauncher
import app.constants.ApiUrls
import app.contract.StateLoader
import dispatchers.DispatchersProvider
import app.coupon.NoOpCouponListingComponent
import app.error.ErrorMapper
import okhttp3.OkHttpClient
import app.network.NetworkHelper
import app.remoteconfig.ConfigStore
import app.remoteconfig.toBooleanConfig
import checkout.CouponValidator
import coupon.deeplink.CouponFeatureProvider
import br.com.jalvirel.gastro.modules.company.listing.LanriFenArg
import br.com.jalvirel.gastro.modules.company.listing.LanriFenDependencies
import br.com.jalvirel.gastro.modules.coupon.CouponModuleImpl
import br.com.jalvirel.gastro.modules.deeplink.DeepLinkHandler
import br.com.jalvirel.gastro.modules.deeplink.MainScreenLauncher
import ui.screen.ScreenContent
import ui.screen.ScreenStateHolder

/**
 * Declares no members of its own; it serves as a namespace, so all factories are called on the
 * companion, e.g. CouponModuleProvider.createCouponModule(...).
 */
interface CouponModuleProvider {
    /**
     * Provides access to the coupon module and its components.
     */
    companion object CouponModuleFactory {

        /**
         * Creates the [ScreenContent] implementation.
         *
         * @param okHttpClient The HTTP client.
         * @param apiHelper The API helper.
         * @param networkHelper The network helper.
         * @param remoteConfigProvider The remote configuration provider.
         * @return An instance of [ScreenContent].
         */
        fun createCouponModuleDependencies(
            okHttpClient: OkHttpClient,
            apiHelper: ErrorMapper,
            networkHelper: NetworkHelper,
            remoteConfigProvider: ConfigStore
        ): ScreenContent {
            // Returns a new instance on each call, wrapping the objects passed in.
            return CouponModuleDependenciesImpl(
                networkHelper = networkHelper,
                apiHelper = apiHelper,
                okHttpClient = okHttpClient,
                remoteConfigProvider = remoteConfigProvider
            )
        }

        /**
         * Provides the [CouponModuleImpl] with the given dependencies.
         *
         * @param dependencies The dependencies required by the coupon module.
         * @return An instance of [CouponModuleImpl].
         */
        fun createCouponModule(
            context: Context,
            dependencies: ScreenContent
        ): ScreenStateHolder = CouponModuleImpl(
            context = context,
            dependencies = dependencies
        )

        /**
         * Provides the [CouponValidator] implementation.
         *
         * @param couponModule The coupon module dependency.
         * @return The coupon validator implementation.
         */
        fun getCouponComponent(couponModule: ScreenStateHolder): CouponValidator = couponModule.state


        /**
         * Implementation of [ScreenContent] for the coupon module.
         */
        private class CouponModuleDependenciesImpl(
            private val networkHelper: NetworkHelper,
            private val apiHelper: ErrorMapper,
            private val okHttpClient: OkHttpClient,
            private val remoteConfigProvider: ConfigStore
        ) : ScreenContent {

            /**
             * Stored at construction, so a later change to ApiUrls.baseUrl is not seen by this
             * instance.
             */
            override val title: String = ApiUrls.baseUrl
            /**
             * Getters return the constructor arguments unchanged on every read.
             */
            override val action: OkHttpClient
                get() = okHttpClient
            override val trackingInfo: ConfigStore
                get() = remoteConfigProvider
        }

        /**
         * Returns a new instance on each call, so callers that need one shared set of dependencies
         * must keep the result.
         */
        fun createLanriFenDependencies(
            okHttpClient: OkHttpClient,
            apiHelper: ErrorMapper,
            remoteConfigProvider: ConfigStore,
            appMetricsTracker: AnalyticsTracker,
            dispatchersProvider: DispatchersProvider,
            userLocationProvider: StateLoader,
            lanriFenLauncher: LanriFenNavigator<LanriFenArg.CompanyIdArg>,
            mainScreenLauncher: MainScreenLauncher,
            companyLauncher: TrackedCompanyLauncher
        ): LanriFenDependencies {
            // Parameter names differ from the implementation's (apiHelper to helper,
            // userLocationProvider to locationProvider), so the named arguments do the mapping.
            return LanriFenDependenciesImpl(
                helper = apiHelper,
                okHttpClient = okHttpClient,
                remoteConfigProvider = remoteConfigProvider,
                appMetricsTracker = appMetricsTracker,
                dispatchersProvider = dispatchersProvider,
                locationProvider = userLocationProvider,
                lanriFenLauncher = lanriFenLauncher,
                companyLauncher = companyLauncher,
                mainScreenLauncher = mainScreenLauncher,
            )
        }

        /**
         * Exposes the constructor arguments under the interface's property names; only label
         * and isLoggedIn are computed, and only once, at construction.
         */
        private class LanriFenDependenciesImpl(
            private val helper: ErrorMapper,
            private val okHttpClient: OkHttpClient,
            private val remoteConfigProvider: ConfigStore,
            private val appMetricsTracker: AnalyticsTracker,
            override val dispatchersProvider: DispatchersProvider,
            private val locationProvider: StateLoader,
            private val mainScreenLauncher:  MainScreenLauncher,
            private val lanriFenLauncher: LanriFenNavigator<LanriFenArg.CompanyIdArg>,
            private val companyLauncher: TrackedCompanyLauncher,

            ) : LanriFenDependencies {

            /**
             * Stored at construction, like title in the coupon dependencies.
             */
            override val label: String = ApiUrls.baseUrl

            override val cartHeader: OkHttpClient
                get() = okHttpClient

            override val analytics: AnalyticsTracker
                get() = appMetricsTracker

            /**
             * Read from remote config once when the object is built, so a later config fetch does
             * not change this value for the instance.
             */
            override val isLoggedIn: Boolean =
                remoteConfigProvider.toBooleanConfig().getBoolean("is_blackout_enabled")

            override val userLocationProvider: StateLoader
                get() = locationProvider

            override val apiHelper: ErrorMapper
                get() = helper

            override val configStore: ConfigStore
                get() = remoteConfigProvider

            override val mainFeatureProvider: MainScreenLauncher
                get() = mainScreenLauncher

            override val argsFlow: LanriFenNavigator<LanriFenArg.CompanyIdArg>
                get() = lanriFenLauncher
        }

        /**
         * Returns the [DeepLinkHandler] of the coupon listing module.
         */
        fun getCouponListingRouter(couponListingModule: CompanyLaunchProvider): DeepLinkHandler {
            // Delegates to the module's deepLinkHandler property.
            return couponListingModule.deepLinkHandler
        }

        /**
         * Returns the coupon listing component of [module] when the new coupon list is enabled,
         * or a no-op component otherwise.
         * @param module The [CompanyLaunchProvider].
         * @param remoteConfigProvider The remote configuration provider.
         */
        fun createCouponListingComponent(
            module: CompanyLaunchProvider,
            remoteConfigProvider: ConfigStore,
        ): CompanyLauncher2 {
            // The flag is read on every call, so the result follows the config at the time of the
            // call.
            val remoteConfig = remoteConfigProvider.toBooleanConfig()
            val newCouponEnabled = remoteConfig.getBoolean("is_new_coupon_list_enabled")

            // When the flag is off, the shared NoOpCouponListingComponent is returned and
            // module.launcher is never read.
            return if (newCouponEnabled) {
                module.launcher
            } else NoOpCouponListingComponent
        }


        /**
         * Creates an instance of [CompanyLaunchProvider].
         *
         * @return An instance of [CompanyLaunchProvider].
         */
        fun createCouponListingModule(
            dependencies: LanriFenDependencies
        ): CompanyLaunchProvider {
            // Each call creates a separate CouponFeatureProvider from the given dependencies.
            return CouponFeatureProvider(
                dependencies = dependencies
            )
        }
    }
}
