package br.com.jalvirel.gastro

import android.app.Activity
import android.app.Service
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.auth.support.RemoteConfigEntryPoint
import app.di3.AddressProviders
import app.di3.AnalyticsModule2
import app.di3.AppModule
import app.di3.DeeplinkProviders
import app.di3.UseCaseModule
import app.di3.UserHashProviders
import app.checkout.CheckoutLauncherImpl
import br.com.jalvirel.gastro.modules.cart.domain.CartManagerImpl
import br.com.jalvirel.gastro.modules.login.LoginActivity
import br.com.jalvirel.gastro.modules.login.LoginInjections
import br.com.jalvirel.gastro.modules.login.LoginInjector
import br.com.jalvirel.gastro.modules.login.LoginViewModel
import br.com.jalvirel.gastro.modules.login.LoginViewModelKey
import app.remoteconfig.ConfigStore
import br.com.jalvirel.gastro.di.modules.AnalyticsModule
import br.com.jalvirel.gastro.di.modules.DataRemoteModule
import app.storage.CredentialPreferenceStore
import br.com.jalvirel.gastro.modules.analytics.AnalyticsManagerImpl
import br.com.jalvirel.gastro.modules.bridge.splash.RemoteConfigSplashAnimationProvider
import br.com.jalvirel.gastro.modules.deeplink.RouterActivity
import br.com.jalvirel.gastro.modules.deeplink.RouterActivityInjectionHelper
import br.com.jalvirel.gastro.modules.deeplink.RouterActivityInjector
import br.com.jalvirel.gastro.modules.foundation.data.helper.api.DMJson
import br.com.jalvirel.gastro.modules.remoteconfig.firebase.FirebaseRemoteConfigProviderImpl
import br.com.jalvirel.gastro.modules.splash.DataStoreLaunchPreference
import br.com.jalvirel.gastro.modules.splash.SplashViewModel
import app.contract.StateLoaderImpl
import app.attribution.UtmStorageImpl
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider

/*
 * The injection graph that Dagger would generate for JalviRelApplication, written by hand because no
 * annotation processor runs here: the Hilt-style bases find it through the application's
 * generatedComponent(). One lazy singleton per binding, built through the project's module methods;
 * the levels below implement hilt-android's builder and entry-point interfaces and the
 * Injector and Component interfaces that the bases cast to.
 */

/** The application-wide graph. */
class SingletonC(val application: JalviRelApplication) : GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    RemoteConfigEntryPoint {

    private val appModule = AppModule()

    val dispatchersProvider by lazy { UserHashProviders().provideDispatchersProvider() }
    val debugMode by lazy { appModule.provideBuildFlavor(application) }
    val configStore: ConfigStore by lazy {
        FirebaseRemoteConfigProviderImpl(FirebaseRemoteConfig.getInstance(), application, debugMode)
    }
    val launchPreferences by lazy { DataStoreLaunchPreference(application) }
    val stateLoader by lazy { appModule.provideAddressModuleFactory() }
    val utmStorage get() = UtmStorageImpl
    val sessionHelper by lazy { appModule.provideUserSessionHelper(credentialRepository) }
    val credentialRepository by lazy { CredentialPreferenceStore(application) }
    val okHttpClient by lazy { DataRemoteModule.provideOkHttpClient() }
    val appConfig by lazy { appModule.provideRemoteConfigFeatureChecker(configStore) }
    val stateHolderProvider by lazy {
        AddressProviders.provideAddressModule(
            AddressProviders.provideAddressModuleDependencies(
                appModule.provideRemoteLocalPreferences(application), okHttpClient, appConfig, stateLoader
            )
        )
    }

    // Analytics: every tracker the manager drives, as Dagger's multibinding set would hold them.
    private val attributesProvider by lazy {
        AnalyticsModule.provideBasePropertiesProvider(
            appModule.provideUserSessionProvider(sessionHelper), utmStorage, AnalyticsModule.provideDeviceInfo()
        )
    }
    private val analyticsServices by lazy {
        setOf(
            AnalyticsModule.provideAnalyticsTracker(
                application, attributesProvider, AnalyticsModule.providePurchaseToFirebase(),
                AnalyticsModule.provideTrackableParamsToFirebase(), configStore
            ),
        )
    }
    val multipleTrackersTracker by lazy {
        AnalyticsManagerImpl(application, analyticsServices, AnalyticsModule.providesUserPushTokenProvider(), application)
    }
    val analyticsTracker by lazy { AnalyticsModule2.provideAnalyticsTracker(multipleTrackersTracker) }

    val homeAnalytics by lazy {
        appModule.provideRemoteEventTracker(multipleTrackersTracker, AnalyticsModule.provideRemoteConfigAnalytics(configStore))
    }
    val errorEventListener by lazy { appModule.provideLogHelper() }

    // Account and session, through the legacy Retrofit (RetrofitHelper) and its services
    private val useCaseModule = UseCaseModule()
    val featureToggle by lazy { appModule.provideInternetConnectionHelper(application) }
    val authService by lazy { DataRemoteModule.provideAuthService(DataRemoteModule.provideRetrofit(okHttpClient)) }
    val profileService by lazy { DataRemoteModule.provideProfileService(DataRemoteModule.provideRetrofit(okHttpClient)) }
    val emailService by lazy {
        useCaseModule.createSignInUseCase(featureToggle, authService, credentialRepository, appModule.provideValidationHelper())
    }
    val authRepository by lazy { useCaseModule.createTokenValidationUseCase(featureToggle, authService, credentialRepository) }
    val tokenProvider by lazy {
        useCaseModule.createGetTokenUseCase(
            credentialRepository, useCaseModule.createRenewTokenUseCase(credentialRepository, authService), errorEventListener
        )
    }
    val userRepository by lazy {
        useCaseModule.createGetUserUseCase(featureToggle, tokenProvider, profileService, credentialRepository)
    }
    val userPreferenceHelper by lazy { appModule.provideAuthHelper() }

    val animationConfigLoader by lazy { appModule.provideSplashAnimationProvider(configStore, dispatchersProvider) }

    val applicationLifecycleObserver by lazy {
        appModule.provideLifecycleObserver(
            addressModule = stateHolderProvider,
            imageCacheManager = appModule.provideImageCacheManager(application),
            appMetricsTracker = analyticsTracker,
            launchPreferencesProvider = appModule.provideLaunchPreferencesProvider(launchPreferences),
            dispatchersProvider = dispatchersProvider,
            applicationScopeProvider = application,
        )
    }

    // Deep links
    val mainScreenLauncher by lazy { appModule.provideDeeplinkLauncherInstance() }
    val deepLinkRegistry by lazy {
        val module = DeeplinkProviders.provideDeepLinkModule(
            DeeplinkProviders.provideDeepLinkDependencies(analyticsTracker, mainScreenLauncher), application
        )
        module.deepLinkManager
    }

    override fun getRemoteConfig(): ConfigStore = configStore

    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = object : ActivityRetainedComponentBuilder {
        override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this
        override fun build(): ActivityRetainedComponent = ActivityRetainedC(this@SingletonC)
    }

    override fun serviceComponentBuilder(): ServiceComponentBuilder = object : ServiceComponentBuilder {
        private lateinit var service: Service
        override fun service(service: Service) = apply { this.service = service }
        override fun build(): ServiceComponent = ServiceC(this@SingletonC, service)
    }

    /** The view models the Hilt factory may create, by class name, as their key providers name them. */
    val viewModelKeys: Set<String> = setOf(
        SplashViewModel::class.java.name,
        LoginViewModelKey.getKey(),
    )
}

/** Lives as long as an activity's retained state (across configuration changes). */
class ActivityRetainedC(val singleton: SingletonC) : ActivityRetainedComponent, GeneratedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    private val lifecycle = RetainedLifecycleImpl()

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle

    override fun activityComponentBuilder(): ActivityComponentBuilder = object : ActivityComponentBuilder {
        private lateinit var activity: Activity
        override fun activity(activity: Activity) = apply { this.activity = activity }
        override fun build(): ActivityComponent = ActivityC(this@ActivityRetainedC, activity)
    }

    fun viewModelComponentBuilder(): ViewModelComponentBuilder = object : ViewModelComponentBuilder {
        private lateinit var handle: SavedStateHandle
        override fun savedStateHandle(handle: SavedStateHandle) = apply { this.handle = handle }
        override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle) = this
        override fun build(): ViewModelComponent = ViewModelC(singleton, handle)
    }
}

/** One per activity: injects the activities and hands out the fragment and view levels. */
class ActivityC(val retained: ActivityRetainedC, val activity: Activity) : ActivityComponent, GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    ViewComponentManager.ViewComponentBuilderEntryPoint,
    RouterActivityInjector, LoginInjector {

    private val singleton get() = retained.singleton

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            singleton.viewModelKeys, retained.viewModelComponentBuilder()
        )

    override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
        private lateinit var fragment: Fragment
        override fun fragment(fragment: Fragment) = apply { this.fragment = fragment }
        override fun build(): FragmentComponent = FragmentC(this@ActivityC, fragment)
    }

    override fun viewComponentBuilder(): ViewComponentBuilder = object : ViewComponentBuilder {
        private lateinit var view: View
        override fun view(view: View) = apply { this.view = view }
        override fun build(): ViewComponent = ViewC(this@ActivityC, view)
    }

    override fun inject(routerActivity: RouterActivity) {
        RouterActivityInjectionHelper.injectRouterGateway(routerActivity, singleton.mainScreenLauncher)
        RouterActivityInjectionHelper.injectRouterFlowFactory(routerActivity, singleton.deepLinkRegistry)
    }

    override fun inject(loginActivity: LoginActivity) {
        LoginInjections.injectFirstDependency(loginActivity, singleton.analyticsTracker)
        LoginInjections.injectSecondDependency(loginActivity, CartManagerImpl)
        LoginInjections.injectThirdDependency(loginActivity, CheckoutLauncherImpl)
        LoginInjections.injectFourthDependency(loginActivity, singleton.homeAnalytics)
        LoginInjections.injectFifthDependency(loginActivity, singleton.appConfig)
        LoginInjections.injectSixthDependency(loginActivity, singleton.userPreferenceHelper)
    }
}

/** One per fragment. */
class FragmentC(val activityC: ActivityC, val fragment: Fragment) : FragmentComponent, GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint {

    override fun getHiltInternalFactoryFactory() = activityC.getHiltInternalFactoryFactory()

    override fun viewWithFragmentComponentBuilder() = object : dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {
        private lateinit var view: View
        override fun view(view: View) = apply { this.view = view }
        override fun build() = ViewC(activityC, view)
    }
}

/** One per view that asks for injection. */
class ViewC(val activityC: ActivityC, val view: View) : ViewComponent, GeneratedComponent,
    dagger.hilt.android.components.ViewWithFragmentComponent

/** One per service. */
class ServiceC(val singleton: SingletonC, val service: Service) : ServiceComponent, GeneratedComponent

/** One per view model: creates it with its dependencies from the graph. */
class ViewModelC(val singleton: SingletonC, val savedStateHandle: SavedStateHandle) : ViewModelComponent,
    GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> = mapOf(
        SplashViewModel::class.java.name to Provider {
            SplashViewModel(
                singleton.configStore, singleton.analyticsTracker, singleton.animationConfigLoader,
                singleton.launchPreferences, singleton.stateLoader, singleton.stateHolderProvider,
            )
        },
        LoginViewModelKey.getKey() to Provider {
            LoginViewModel(
                singleton.errorEventListener, singleton.homeAnalytics, singleton.appConfig, singleton.emailService,
                singleton.authRepository, singleton.launchPreferences,
            )
        },
    )

    override fun getHiltViewModelAssistedMap(): Map<String, Any> = emptyMap()
}
