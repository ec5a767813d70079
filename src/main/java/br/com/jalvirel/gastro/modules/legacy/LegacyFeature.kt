/*
 * Keeps this module's parameters in a singleton and, when initialize runs, sets up the shared
 * libraries it uses: theme, RxJava error routing, the Retrofit helper, Timber, preference storage,
 * Crashlytics, Places, the default EventBus and CleverTap push. Until initialize runs, getConfig
 * returns a default-built LegacyFeatureParams. The debugMode flag decides the CleverTap log level,
 * which Timber tree is planted and whether EventBus reports events that have no subscriber.
 */
package br.com.jalvirel.gastro.modules.legacy

import timber.log.Timber
import io.reactivex.plugins.RxJavaPlugins
import org.greenrobot.eventbus.EventBus
import android.app.NotificationManager
import android.content.Context
import br.com.jalvirel.gastro.utils.helpers.apiHelper.RetrofitHelper
import com.clevertap.android.sdk.CleverTapAPI
import com.google.android.libraries.places.api.Places
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.marcinmoskala.kotlinpreferences.PreferenceHolder
import app.legacy.GsonJsonConverter
import app.legacy.LegacyFeatureParams
import app.auth.support.CrashlyticsLogTree
import app.auth.support.ThemeManager

object LegacyFeature {
    private var config = LegacyFeatureParams()

    internal fun initialize(context: Context, args: LegacyFeatureParams) {
        ThemeManager.init(context)

        // Stored before the setup helpers run, because initLogger, getCleverTapLogLevel,
        // initRemoteConfig and initPlaces all read config.
        config = args

        // RxJava errors that reach the global handler are logged through Timber.
        RxJavaPlugins.setErrorHandler {
            Timber.e(it)
        }
        initApiHelper(context)

        // Set before initCleverTap, which gets the default instance.
        CleverTapAPI.setDebugLevel(getCleverTapLogLevel())
        initLogger()
        initNetworking(context)
        initCrashlytics(context)
        initPlaces(context)
        initRemoteConfig()
        initCleverTap(context)
    }

    fun initApiHelper(context: Context) {
        RetrofitHelper.initialize(context)
    }

    private fun initCleverTap(context: Context) {
        CleverTapAPI.createNotificationChannel(
            context,
            "clevertap-channel",
            "Geral",
            "Receber avisos e novidades",
            NotificationManager.IMPORTANCE_DEFAULT,
            true
        )

        val clevertap = CleverTapAPI.getDefaultInstance(context)
        // getDefaultInstance may return null, so every CleverTap call here is null-safe and is
        // skipped when there is no instance.
        clevertap?.enableDeviceNetworkInfoReporting(true)

        // The token arrives later; only a success listener is attached, so a failed fetch
        // registers nothing.
        FirebaseMessaging.getInstance()
            .token
            .addOnSuccessListener { token ->
                if (token != null) {
                    clevertap?.pushFcmRegistrationId(token, true)
                }
            }
    }

    private fun initRemoteConfig() {
        EventBus.builder()
            .logNoSubscriberMessages(config.debugMode)
            .sendNoSubscriberEvent(config.debugMode)
            .installDefaultEventBus()
    }

    private fun initCrashlytics(context: Context) {
        FirebaseAnalytics.getInstance(context)

        with(FirebaseCrashlytics.getInstance()) {
            checkForUnsentReports().addOnSuccessListener {
                // Uploads cached reports only when the check returns true.
                if (it) sendUnsentReports()
            }
        }
    }

    private fun initPlaces(context: Context) {
        // Skips setup when Places is already initialized, for example when initialize is called a
        // second time.
        if (!Places.isInitialized()) {
            Places.initialize(
                context.applicationContext,
                config.placesSdkKey,
            )
        }
    }

    private fun initNetworking(context: Context) {
        PreferenceHolder.apply {
            setContext(context.applicationContext)
            // Stores preference values as JSON through Gson.
            serializer = GsonJsonConverter(Gson())
        }
    }

    private fun initLogger() =
        if (config.debugMode) Timber.plant(Timber.DebugTree()) else Timber.plant(CrashlyticsLogTree())

    private fun getCleverTapLogLevel() =
        if (config.debugMode) CleverTapAPI.LogLevel.DEBUG else CleverTapAPI.LogLevel.OFF

    internal fun getConfig(): LegacyFeatureParams {
        return config
    }
}
