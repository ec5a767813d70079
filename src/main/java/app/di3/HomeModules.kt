package app.di3

import android.content.Context
import storage.PreferencesStorage
import app.coupon4.CouponCountConfigSource
import app.coupon4.RemoteCouponCountConfigSource
import app.home.model.ConfigLoader
import app.orders.usecase.FetchOrdersUseCase
import app.remoteconfig.ConfigStore
import br.com.jalvirel.gastro.modules.bridge.home.actionbutton.DefaultFloatingCampaignButtonDisplayManager
import br.com.jalvirel.gastro.modules.bridge.home.actionbutton.FloatingCampaignButtonController
import br.com.jalvirel.gastro.modules.bridge.home.actionbutton.FloatingCampaignButtonSource
import br.com.jalvirel.gastro.modules.bridge.home.actionbutton.RemoteFloatingCampaignButtonRepository
import br.com.jalvirel.gastro.modules.foundation.arch.DataStorePreferencesStorage
import br.com.jalvirel.gastro.modules.foundation.data.helper.api.DMJson
import br.com.jalvirel.gastro.modules.home.domain.HomeFetchPendingPixOrder

/**
 * Factory for creating module-related components.
 */
interface HomeModules {
    /**
     * A named companion, so every factory is callable as HomeModules.createX(...) without an
     * instance.
     */
    companion object HomeModuleFactory {

        /**
         * Creates the [PreferencesStorage] backed by the application DataStore.
         */
        fun createPreferencesStorage(
            context: Context
        ): PreferencesStorage {
            // Every factory here that needs storage goes through PreferencesDataStoreHolder, so
            // preferences storage, the pending Pix order fetcher and the campaign button display
            // manager all read and write the same DataStore instance, whatever context each caller
            // passes.
            val applicationDataStore = PreferencesDataStoreHolder
                .getApplicationDataStore(context)
            // A new wrapper is created per call, but it wraps that one shared DataStore.
            return DataStorePreferencesStorage(applicationDataStore)
        }

        /**
         * Creates a new source on each call; parsing uses the shared DMJson instance, as the
         * floating campaign button repository does.
         */
        fun createFeatureConfig(
            remoteConfigProvider: ConfigStore,
        ): CouponCountConfigSource =
            RemoteCouponCountConfigSource(
                remoteConfigProvider = remoteConfigProvider,
                json = DMJson,
            )

        /**
         * Creates the [HomeFetchPendingPixOrder] instance.
         *
         * It uses the application DataStore and the given [FetchOrdersUseCase].
         *
         * @return An instance of [ConfigLoader].
         */
        fun createPendingPixOrderFetcher(
            context: Context,
            fetchOrdersUseCase: FetchOrdersUseCase,
        ): ConfigLoader =
            HomeFetchPendingPixOrder(
                dataStore = PreferencesDataStoreHolder.getApplicationDataStore(context),
                fetchOrdersUseCase = fetchOrdersUseCase,
            )

        /**
         * Creates the configuration provider for floating campaign buttons.
         * @param remoteConfigProvider The remote configuration provider.
         * @return Implementation of [FloatingCampaignButtonSource].
         */
        fun createFloatingCampaignButtonConfigProvider(
            remoteConfigProvider: ConfigStore,
        ): FloatingCampaignButtonSource =
            RemoteFloatingCampaignButtonRepository(
                remoteConfigProvider = remoteConfigProvider,
                json = DMJson,
            )

        /**
         * Creates the display manager for floating campaign buttons.
         * @param context The context used to get the application DataStore.
         * @param floatingCampaignButtonConfigProvider The source for campaign configurations.
         * @return Implementation of [FloatingCampaignButtonController].
         */
        fun createFloatingCampaignButtonDisplayManager(
            context: Context,
            floatingCampaignButtonConfigProvider: FloatingCampaignButtonSource,
        ): FloatingCampaignButtonController =

            DefaultFloatingCampaignButtonDisplayManager(
                dataStore = PreferencesDataStoreHolder.getApplicationDataStore(context),
                floatingCampaignButtonConfigProvider = floatingCampaignButtonConfigProvider,
            )
    }
}
