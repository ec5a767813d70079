/*
 * Wires address selection and the address module together for dependency injection. The selection
 * controller is read from a BottomSheetAddressSelectionModule, which is built from the application
 * context and an AppEnvironment. That environment needs an AddressFetcher, which is the
 * stateHolder of an AddressModuleImpl built from a ProductOffersState. So resolving a controller
 * builds the address module first, then the selection environment, then the bottom-sheet module.
 * None of these provider functions carries a scope annotation, so each injection point receives
 * freshly built objects.
 */
package app.di3

import android.content.Context
import androidx.fragment.app.Fragment
import router.AddressSelectorStub
import address2.AddressFetcher
import app.address.AddressSelectionController
import app.address.AddressSelectionDelegate
import app.address.AppEnvironment
import app.address.ControllerProvider
import app.address.DelegateFactory
import app.analytics3.AnalyticsTracker
import app.constants.ApiUrls
import app.contract.ProductOffersState
import app.contract.StateHolderProvider
import app.contract.StateLoader
import app.error.ErrorMapper
import app.remoteconfig.ConfigStore
import app.remoteconfig.toBooleanConfig
import auth.AuthState
import common.AppConfig
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import dispatchers.DispatchersProvider
import app.network.NetworkHelper
import permission.PermissionManagerFactory
import okhttp3.OkHttpClient
import br.com.jalvirel.gastro.modules.address.AddressModuleImpl
import br.com.jalvirel.gastro.modules.address.selection.BottomSheetAddressSelectionModule

object AddressProviders {

    /**
     * Exposes only the controller property of the bound ControllerProvider, so a new bottom-sheet
     * module is created each time the controller is requested.
     */
    @Provides
    fun provideAddressSelection(
        module: ControllerProvider
    ): AddressSelectionController = module.controller

    @Provides
    fun provideAddressSelectionModule(
        dependencies: AppEnvironment,
        @ApplicationContext context: Context
    ): ControllerProvider = BottomSheetAddressSelectionModule(context, dependencies)

    /**
     * The router factory parameter carries the AddressSelectionRouter qualifier, so it resolves to
     * the binding from provideAddressSelectionRouterProvider rather than to an unqualified
     * DelegateFactory.
     */
    @Provides
    fun provideAddressSelectionDependencies(
        okHttpClient: OkHttpClient,
        apiHelper: ErrorMapper,
        remoteConfigProvider: ConfigStore,
        appMetricsTracker: AnalyticsTracker,
        @AddressSelectionRouter addressSelectionRouterProvider: DelegateFactory,
        userSessionProvider: AuthState,
        dispatchersProvider: DispatchersProvider,
        permissionManagerProvider: PermissionManagerFactory,
        newAddressSelectedNotifyUseCase: AddressFetcher
    ): AppEnvironment =
        AddressSelectionDependenciesImpl(
            apiHelper = apiHelper,
            okHttpClient = okHttpClient,
            remoteConfigProvider = remoteConfigProvider,
            appMetricsTracker = appMetricsTracker,
            addressSelectionRouterProvider = addressSelectionRouterProvider,
            userSessionProvider = userSessionProvider,
            dispatchersProvider = dispatchersProvider,
            permissionManagerProvider = permissionManagerProvider,
            newAddressSelectedNotifyUseCase = newAddressSelectedNotifyUseCase
        )

    @Provides
    @AddressSelectionRouter
    fun provideAddressSelectionRouterProvider(): DelegateFactory = AddressSelectionRouterProviderImpl()

    /**
     * Builds an AddressModuleImpl from the ProductOffersState returned by
     * provideAddressModuleDependencies.
     */
    @Provides
    fun provideAddressModule(dependencies: ProductOffersState): StateHolderProvider =
        AddressModuleImpl(dependencies)

    @Provides
    fun provideAddressModuleDependencies(
        networkHelper: NetworkHelper,
        okHttpClient: OkHttpClient,
        remoteConfigUtil: AppConfig,
        userLocationProvider: StateLoader
    ): ProductOffersState =
        AddressModuleDependenciesImpl(
            networkHelper,
            okHttpClient,
            remoteConfigUtil,
            userLocationProvider
        )

    /**
     * Links the two modules: the fetcher handed to the selection environment is the address
     * module's stateHolder.
     */
    @Provides
    fun provideNewAddressSelectedNotifyUseCase(
        addressModule: StateHolderProvider
    ): AddressFetcher = addressModule.stateHolder

    /**
     * Adapts the injected collaborators to AppEnvironment. Each override is a getter that returns
     * one stored constructor value, so repeated reads return the same instance.
     */
    private class AddressSelectionDependenciesImpl(
        private val apiHelper: ErrorMapper,
        private val okHttpClient: OkHttpClient,
        remoteConfigProvider: ConfigStore,
        private val appMetricsTracker: AnalyticsTracker,
        private val addressSelectionRouterProvider: DelegateFactory,
        private val userSessionProvider: AuthState,
        private val dispatchersProvider: DispatchersProvider,
        private val permissionManagerProvider: PermissionManagerFactory,
        private val newAddressSelectedNotifyUseCase: AddressFetcher
    ) : AppEnvironment {
        private val sourceTag = ApiUrls.baseUrl
        /**
         * Evaluated once when the object is constructed, and isLoggedIn returns this captured
         * value. A later change to the is_blackout_enabled config value is seen only by
         * environments built after the change.
         */
        private val blackoutEnabled = remoteConfigProvider.toBooleanConfig().getBoolean("is_blackout_enabled")
        override val session
            get() = dispatchersProvider
        override val locale
            get() = sourceTag
        override val apiService
            get() = okHttpClient
        override val preferences
            get() = appMetricsTracker
        override val isLoggedIn
            get() = blackoutEnabled
        override val locationSource
            get() = permissionManagerProvider
        override val paymentProvider
            get() = apiHelper
        override val navigator
            get() = addressSelectionRouterProvider
        override val analytics
            get() = userSessionProvider
    }

    class AddressSelectionRouterProviderImpl : DelegateFactory {
        /**
         * Ignores the fragment argument and returns the same AddressSelectorStub object for every
         * fragment.
         */
        override fun createDelegate(fragment: Fragment): AddressSelectionDelegate {
            return AddressSelectorStub
        }
    }

    /**
     * Adapts the address module's collaborators to ProductOffersState with plain getters over the
     * constructor values.
     */
    private class AddressModuleDependenciesImpl(
        private val networkHelper: NetworkHelper,
        private val okHttpClient: OkHttpClient,
        remoteConfigUtil: AppConfig,
        private val userLocationProvider: StateLoader
    ) : ProductOffersState {
        private val sourceTag = ApiUrls.baseUrl
        /**
         * Read once at construction, so isLoaded keeps returning this value even if the flag
         * changes later.
         */
        private val changeAddressNotificationEnabled =
            remoteConfigUtil.isFlagEnabled("is_change_address_notification_enabled")

        override val tracker
            get() = networkHelper
        override val offers
            get() = okHttpClient
        override val isLoaded: Boolean
            get() = changeAddressNotificationEnabled
        override val loader
            get() = userLocationProvider
        override val title
            get() = sourceTag
    }
}
