/*
 * Builds the app's infrastructure objects with one factory method per dependency. Each method
 * takes its collaborators as parameters and returns an implementation behind an interface type.
 * Most methods construct a new instance on each call, while several return singleton objects
 * referenced by name, and two hand back or cast their own argument. Outputs of some methods match
 * the parameter types of others: TalvaNex feeds provideTalvaNexStore, SessionHelper feeds
 * provideUserSessionProvider, and the checker, cache clearer and scope provider feed
 * provideLifecycleObserver. Logging listeners write through Timber, and the CleverTap identifier
 * source turns the SDK's callback into a suspend call.
 */
package app.di3

import android.content.Context
import app.analytics.HomeAnalytics
import app.analytics3.AnalyticsTracker
import app.analytics3.IdentifierSource
import app.analytics3.VariantProvider
import app.animation.AnimationConfigLoader
import talvanex.TalvaNex
import app.talvanex.TalvaNexStore
import app.talvanex.TalvaNexStoreImpl
import talvanex.CleverTapTalvaNex
import app.auth.support.EmailValidator
import app.auth.support.FilterStore
import app.auth.support.FilterStoreImpl
import app.cache.CoilMemoryCache
import app.cache.GlideMemoryCache
import app.cache.ImageCacheClearer
import app.cardconfirm.CardConfirmation
import app.cardconfirm.CardConfirmationImpl
import app.company.listing.TrackedCompanyLauncher
import app.contract.StateHolderProvider
import app.contract.StateLoader
import app.contract.StateLoaderImpl
import app.core.ApplicationLifecycleObserver
import scope.ApplicationScopeProvider
import dispatchers.DispatchersProvider
import app.core.DebugMode
import app.deeplink.CompanyListDeepLinkHandler
import app.deeplink.CoreLauncher
import app.deeplink.ValidateSmsDeepLinkHandler
import app.error.ApiErrorMapper
import app.error.ErrorMapper
import app.error.events.ErrorEventListener
import app.home.model.LegacyHomeErrorMapper
import preferences.LaunchPreferences
import app.launch.LaunchPreferencesChecker
import app.location.AndroidLocationProvider
import app.location.LocationProvider
import app.logging.CrashlyticsErrorReporter
import app.network.NetworkHelper
import app.network.NetworkHelperImpl
import app.packages.PackageChecker
import app.packages.PackagesHelper
import permission.PermissionUtil
import permission.PermissionUtilImpl
import app.remoteconfig.ConfigStore
import session.SessionHelper
import app.session.SessionHelperImpl
import preferences.UserPreferenceHelper
import app.session.UserPreferenceHelperImpl
import app.storage.CredentialRepository
import app.timing2.Clock2
import app.timing2.EventListener
import app.timing2.TagHandlerFactory
import auth.AuthState
import clock.DateTimeClock
import common.AppConfig
import common.CompositeImageCacheManager
import common.FeatureToggle
import common.FeatureToggleImpl
import common.RemoteAppConfig
import com.clevertap.android.sdk.CleverTapAPI
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber
import br.com.jalvirel.gastro.JalviRelApplicationLifecycleObserver
import br.com.jalvirel.gastro.modules.analytics.MultipleTrackersTracker
import br.com.jalvirel.gastro.modules.bridge.splash.RemoteConfigSplashAnimationProvider
import br.com.jalvirel.gastro.modules.core.SuspendBooleanChecker
import br.com.jalvirel.gastro.modules.deeplink.DeepLinkHandler
import br.com.jalvirel.gastro.modules.deeplink.MainScreenLauncher
import br.com.jalvirel.gastro.modules.foundation.data.helper.api.DMJson
import br.com.jalvirel.gastro.modules.home.domain.RemoteConfigLegacyHomeErrorMessagesProvider
import br.com.jalvirel.gastro.utils.events.clevertap.RemoteEventTrackerImpl
import br.com.jalvirel.gastro.utils.helpers.ValidationHelperImpl

/**
 * Provides dependencies for session, lifecycle, networking,
 * analytics, caches, and other infrastructure shared across the app.
 */
class AppModule {

    /**
     * Wraps the preferences in a LaunchPreferencesChecker typed as SuspendBooleanChecker, which is
     * the type provideLifecycleObserver takes as launchPreferencesProvider.
     */
    fun provideLaunchPreferencesProvider(launchPreferences: LaunchPreferences): SuspendBooleanChecker {
        return LaunchPreferencesChecker(launchPreferences)
    }

    /**
     * Combines a MainScreenLauncher (the type provideDeeplinkLauncherInstance returns) with a
     * tracked company launcher. Both this method and provideDeeplinkLauncher return
     * DeepLinkHandler, so anything binding by type alone must tell the two apart.
     */
    fun provideDeeplinkHandler(
        mainScreenLauncher: MainScreenLauncher,
        companyLauncher: TrackedCompanyLauncher
    ): DeepLinkHandler = CompanyListDeepLinkHandler(mainScreenLauncher = mainScreenLauncher, companyLauncher = companyLauncher)

    /**
     * Returns ValidateSmsDeepLinkHandler by name with no construction, so every call yields that
     * same object.
     */
    fun provideDeeplinkLauncher(): DeepLinkHandler = ValidateSmsDeepLinkHandler


    fun provideLocationHelper(
        context: Context,
    ): LocationProvider {
        return AndroidLocationProvider(
            context = context,
        )
    }

    /**
     * Each message is written through Timber.d, with no tag attached.
     */
    fun provideLogConsumerFactory(): EventListener = EventListener { message ->
        Timber.d(message)
    }

    /**
     * The flag is true when the package name contains "debug" anywhere. For example, "app.debug"
     * gives true and "app.release" gives false. The match is case-sensitive, so "app.DEBUG" also
     * gives false.
     */
    fun provideBuildFlavor(context: Context): DebugMode {
        return DebugMode(context.packageName.contains("debug"))
    }

    fun providePermissionUtil(context: Context): PermissionUtil {
        return PermissionUtilImpl(context)
    }

    /**
     * Takes six collaborators whose types match outputs of this module: ImageCacheClearer from
     * provideImageCacheManager, SuspendBooleanChecker from provideLaunchPreferencesProvider and
     * ApplicationScopeProvider from provideApplicationScope. AnalyticsTracker is the type
     * AnalyticsModule2 returns.
     */
    fun provideLifecycleObserver(
        addressModule: StateHolderProvider,
        imageCacheManager: ImageCacheClearer,
        appMetricsTracker: AnalyticsTracker,
        launchPreferencesProvider: SuspendBooleanChecker,
        dispatchersProvider: DispatchersProvider,
        applicationScopeProvider: ApplicationScopeProvider
    ): ApplicationLifecycleObserver {
        return JalviRelApplicationLifecycleObserver(
            addressModule = addressModule,
            imageCacheManager = imageCacheManager,
            appMetricsTracker = appMetricsTracker,
            launchPreferencesProvider = launchPreferencesProvider,
            dispatchersProvider = dispatchersProvider,
            applicationScopeProvider = applicationScopeProvider
        )
    }

    fun provideSplashAnimationProvider(
        remoteConfigProvider: ConfigStore,
        dispatchersProvider: DispatchersProvider
    ): AnimationConfigLoader {
        // Decodes remote config with the shared DMJson instance rather than one from the caller.
        // provideLegacyHomeErrorMessages uses the same instance.
        return RemoteConfigSplashAnimationProvider(remoteConfigProvider, dispatchersProvider, json = DMJson)
    }

    /**
     * StateLoaderImpl is an object referenced by name, so each call returns the same instance.
     */
    fun provideAddressModuleFactory(): StateLoader {
        return StateLoaderImpl
    }

    fun provideValidationHelper(): EmailValidator {
        return ValidationHelperImpl()
    }

    /**
     * Builds a Context-backed FeatureToggle. UseCaseModule receives this type under the parameter
     * name internetConnectionHelper in most of its factories.
     */
    fun provideInternetConnectionHelper(
        context: Context,
    ): FeatureToggle {
        return FeatureToggleImpl(
            context = context,
        )
    }

    /**
     * Error events go to a new CrashlyticsErrorReporter on each call.
     */
    fun provideLogHelper(
    ): ErrorEventListener {
        return CrashlyticsErrorReporter()
    }

    fun provideAnalyticsHelper(
        context: Context,
    ): PackagesHelper {
        return PackageChecker(
            context = context,
        )
    }


    /**
     * RemoteAppConfig reads its values from whichever ConfigStore is passed in.
     */
    fun provideRemoteConfigFeatureChecker(
        remoteConfigProvider: ConfigStore
    ): AppConfig {
        return RemoteAppConfig(remoteConfigProvider)
    }

    /**
     * Builds a new FilterStoreImpl on each call with no arguments.
     * UseCaseModule.createSearchPreferencesUseCase wraps this type.
     */
    fun provideSearchPreferenceHelper(
    ): FilterStore {
        return FilterStoreImpl()
    }

    fun provideAuthHelper(
    ): UserPreferenceHelper {
        return UserPreferenceHelperImpl()
    }

    /**
     * The session helper is built on the credential repository that it receives.
     */
    fun provideUserSessionHelper(
        credentialsDao: CredentialRepository,
    ): SessionHelper = SessionHelperImpl(credentialsDao = credentialsDao)

    /**
     * Returns its argument unchanged, because a SessionHelper is also an AuthState. When it is fed
     * from provideUserSessionHelper, both types resolve to one object.
     */
    fun provideUserSessionProvider(userSessionHelper: SessionHelper): AuthState = userSessionHelper

    fun provideRemoteLocalPreferences(
        context: Context,
    ): NetworkHelper {
        return NetworkHelperImpl(
            context = context,
        )
    }

    /**
     * Returns the ApiErrorMapper object by name as the ErrorMapper.
     */
    fun provideDispatchers(): ErrorMapper = ApiErrorMapper

    /**
     * Puts a Glide and a Coil memory cache, both built on the same Context, behind a single
     * ImageCacheClearer.
     */
    fun provideImageCacheManager(context: Context): ImageCacheClearer = CompositeImageCacheManager(
        GlideMemoryCache(context),
        CoilMemoryCache(context)
    )

    /**
     * Builds a CleverTap-backed TalvaNex, which is the parameter type of provideTalvaNexStore.
     */
    fun provideTalvaNexProvider(context: Context): TalvaNex = CleverTapTalvaNex(context)

    /**
     * The store takes whichever TalvaNex it is given, so a different inbox can be passed in place
     * of the CleverTap one.
     */
    fun provideTalvaNexStore(
        talvaNex: TalvaNex
    ): TalvaNexStore = TalvaNexStoreImpl(
        talvaNex
    )


    /**
     * The Context must be the application itself. Passing an Activity or a
     * wrapped Context throws ClassCastException.
     */
    fun provideApplicationScope(context: Context): ApplicationScopeProvider =
        context as ApplicationScopeProvider


    /**
     * Returns the CardConfirmationImpl object by name, shared across calls.
     */
    fun provideNotificationChannels(): CardConfirmation {
        return CardConfirmationImpl
    }

    /**
     * Each tag gets its own listener. For example, tag "Home" writes every message through
     * Timber.tag("Home").
     */
    fun createTokenLogConsumer(): TagHandlerFactory = TagHandlerFactory {
        // Builds a new listener on each invocation with a tag, by delegating to createLogConsumer.
        createLogConsumer(it)
    }

    /**
     * Timber.tag applies only to the next log call, so it is set inside the lambda for each
     * message. That keeps every message under this tag.
     */
    private fun createLogConsumer(tag: String): EventListener = EventListener { message ->
        Timber.tag(tag).d(message)
    }

    /**
     * Provides the CleverTap unique ID as an identifier source.
     *
     * @param context Application context for CleverTap SDK
     */
    fun provideCleverTapIdProvider(context: Context): IdentifierSource {
        // Each call builds a new provider that holds the given Context.
        return CleverTapIdProvider(context)
    }

    /**
     * CleverTap ID provider implementation that retrieves CleverTap unique ID
     * using the async callback API.
     */
    private class CleverTapIdProvider(private val context: Context) : IdentifierSource {
        /**
         * suspendCoroutine suspends the caller until the continuation resumes. Each call looks up
         * the default CleverTap instance again.
         */
        override suspend fun getIdentifier(): String = suspendCoroutine { cont ->
            val cleverTapAPI = CleverTapAPI.getDefaultInstance(context)

            // The callback passes the ID straight into Result.success, so getIdentifier returns
            // exactly the value CleverTap reports.
            cleverTapAPI?.getCleverTapID { cleverTapId ->
                cont.resumeWith(Result.success(cleverTapId))
            }
        }
    }

    /**
     * Provides remote event tracker for forwarding events to CleverTap.
     *
     * @param tracker MultipleTrackersTracker instance
     * @param variantSolver VariantProvider instance for resolving experiment variants
     * @return RemoteEventTrackerImpl instance
     */
    fun provideRemoteEventTracker(
        tracker: MultipleTrackersTracker,
        variantSolver: VariantProvider,
    ): HomeAnalytics {
        // Receives the MultipleTrackersTracker directly as its concrete type, not as the
        // AnalyticsTracker interface.
        return RemoteEventTrackerImpl(
            tracker = tracker,
            variantSolver = variantSolver
        )
    }

    fun provideLegacyHomeErrorMessages(
        remoteConfigProvider: ConfigStore
    ): LegacyHomeErrorMapper {
        // Home error messages come from remote config, decoded with the same DMJson instance the
        // splash loader uses.
        return RemoteConfigLegacyHomeErrorMessagesProvider(
            remoteConfigProvider = remoteConfigProvider,
            json = DMJson
        )
    }


    /**
     * Returns the CoreLauncher object by name. It matches the MainScreenLauncher parameter of
     * provideDeeplinkHandler.
     */
    fun provideDeeplinkLauncherInstance(): MainScreenLauncher = CoreLauncher

    /**
     * Returns a new DateTimeClock typed as Clock2 on every call.
     */
    fun provideAnalyticsIdProvider(): Clock2 = DateTimeClock()
}
