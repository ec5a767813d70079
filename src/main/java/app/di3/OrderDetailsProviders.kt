/*
 * Supplies the Pix dependencies used by order details and exposes the injected PixLauncherModule
 * as a PixLauncherProvider. OrderDetailsDependenciesImpl passes the order use cases, dispatchers
 * and error mapper straight through, and turns a remote config flag into isPixEnabled.
 */
package app.di3

import app.analytics3.AnalyticsTracker
import app.constants.ApiUrls
import common.AppConfig
import dagger.Provides
import dispatchers.DispatchersProvider
import mapper.Mapper
import app.orders.usecase.FetchOrderDetailsUseCase
import app.orders.usecase.PoolOrderStatusUseCase
import pix.PixDependencies
import pix.PixLauncherModule
import pix.PixLauncherProvider
import ui.widgets.GeneralError
import okhttp3.OkHttpClient
import br.com.jalvirel.gastro.modules.orders.domain.OrderError

object OrderDetailsProviders {

    @Provides
    fun provideOrderDetailsDependencies(
        okHttpClient: OkHttpClient,
        remoteConfigUtil: AppConfig,
        appMetricsTracker: AnalyticsTracker,
        fetchOrderDetailsUseCase: FetchOrderDetailsUseCase,
        poolOrderStatusUseCase: PoolOrderStatusUseCase,
        errorToUiMapper: @JvmSuppressWildcards Mapper<OrderError, GeneralError>,
        dispatchersProvider: DispatchersProvider,
    ): PixDependencies = OrderDetailsDependenciesImpl(
        okHttpClient = okHttpClient,
        remoteConfigUtil = remoteConfigUtil,
        appMetricsTracker = appMetricsTracker,
        fetchOrderDetailsUseCase = fetchOrderDetailsUseCase,
        poolOrderStatusUseCase = poolOrderStatusUseCase,
        errorToUiMapper = errorToUiMapper,
        dispatchersProvider = dispatchersProvider
    )

    /**
     * Returns the same injected module object, typed as its interface.
     */
    @Provides
    fun providePixModule(
        defaultPixModule: PixLauncherModule,
    ): PixLauncherProvider = defaultPixModule

    private class OrderDetailsDependenciesImpl(
        private val okHttpClient: OkHttpClient,
        remoteConfigUtil: AppConfig,
        private val appMetricsTracker: AnalyticsTracker,
        override val fetchOrderDetailsUseCase: FetchOrderDetailsUseCase,
        override val poolOrderStatusUseCase: PoolOrderStatusUseCase,
        private val errorToUiMapper: @JvmSuppressWildcards Mapper<OrderError, GeneralError>,
        override val dispatchersProvider: DispatchersProvider
    ) : PixDependencies {
        private val sourceTag = ApiUrls.baseUrl
        /**
         * Read once at construction, and isPixEnabled returns this captured value, so flag changes
         * reach only instances built later.
         */
        private val blackoutEnabled = remoteConfigUtil.isFlagEnabled("is_blackout_enabled")

        override val isPixEnabled: Boolean
            get() = blackoutEnabled
        override val orderErrorMapper
            get() = errorToUiMapper
    }
}
