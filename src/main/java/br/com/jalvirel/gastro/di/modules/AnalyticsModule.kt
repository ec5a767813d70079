/*
 * Builds the analytics objects the app injects: a remote-config variant provider, device info,
 * base attributes, a Firebase tracker with its two mappers, a push token source and a key
 * supplier. The parameter types link them: provideDeviceInfo feeds provideBasePropertiesProvider,
 * whose result feeds provideAnalyticsTracker along with both mapper providers. Each call builds a
 * new instance, except that the mapper providers return the same singleton objects and
 * provideApplication returns the given context itself.
 */
package br.com.jalvirel.gastro.di.modules

import analytics.AnalyticsParamsProvider
import analytics.DeviceInfoProvider
import android.content.Context
import android.os.Build
import android.os.Bundle
import app.attribution.UtmStorage
import auth.AuthState
import com.google.firebase.messaging.FirebaseMessaging
import analytics.event.AppBaseEventDeviceInfoProvider
import app.analytics.firebase.FirebasePurchaseEvent
import app.analytics.firebase.FirebaseTracker
import app.analytics.firebase.PurchaseToFirebaseMapper
import app.analytics.firebase.TrackeableParamsToBundleMapper
import mapper.Mapper
import app.analytics5.AnalyticsOrderEvent
import app.remoteconfig.ConfigStore
import app.adjust.ValueSupplier
import app.analytics3.AnalyticsService
import app.analytics3.AttributesProvider
import app.analytics3.CoroutineScopeProvider
import app.analytics3.RemoteConfigVariantProvider
import app.analytics3.TokenSource
import app.analytics3.VariantProvider
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object AnalyticsModule {

    fun provideRemoteConfigAnalytics(remoteConfigProvider: ConfigStore): VariantProvider =
        RemoteConfigVariantProvider(remoteConfigProvider)

    /**
     * The supplier reads getApiKey on every get call instead of caching a value.
     */
    fun provideApiKey(): ValueSupplier {
        return object : ValueSupplier { override fun get() = getApiKey() }
    }

    /**
     * The cast throws ClassCastException unless the given context is the application, which
     * provides the scope.
     */
    fun provideApplication(context: Context): CoroutineScopeProvider {
        return (context as CoroutineScopeProvider)
    }

    /**
     * Model and OS release are read from Build at each call, so release "14" on SDK 34 gives
     * systemVersion "14 (34)". The app version is a fixed literal.
     */
    fun provideDeviceInfo(): DeviceInfoProvider {
        return AppBaseEventDeviceInfoProvider(
            deviceModel = Build.MODEL,
            systemVersion = "${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})",
            appVersion = "4.61.2"
        )
    }

    /**
     * AnalyticsParamsProvider combines stored UTM attribution, the signed-in session state and
     * device info into the attributes the tracker attaches.
     */
    fun provideBasePropertiesProvider(
        userSessionProvider: AuthState,
        utmStorage: UtmStorage,
        deviceInfoProvider: DeviceInfoProvider
    ): AttributesProvider = AnalyticsParamsProvider(utmStorage, userSessionProvider, deviceInfoProvider)


    /**
     * Every dependency goes straight to FirebaseTracker. The mapper types show that one turns
     * order events into Firebase purchase events and the other turns parameter maps into Bundles.
     */
    fun provideAnalyticsTracker(
        context: Context,
        basePropertiesProvider: AttributesProvider,
        purchaseToFirebasePurchase: Mapper<AnalyticsOrderEvent, FirebasePurchaseEvent>,
        trackeableParamsToFirebase: Mapper<Map<String, Any>, Bundle>,
        remoteConfigProvider: ConfigStore
    ): AnalyticsService = FirebaseTracker(context, basePropertiesProvider, purchaseToFirebasePurchase, trackeableParamsToFirebase, remoteConfigProvider)

    /**
     * Returns a shared singleton, so every caller gets the same mapper instance.
     */
    fun providePurchaseToFirebase(): Mapper<AnalyticsOrderEvent, FirebasePurchaseEvent> {
        return PurchaseToFirebaseMapper
    }

    /**
     * Returns a shared singleton, like the purchase mapper above.
     */
    fun provideTrackableParamsToFirebase(): Mapper<Map<String, Any>, Bundle> {
        return TrackeableParamsToBundleMapper
    }

    /**
     * Turns Firebase's callback-based token task into a suspend call. Each getToken call starts a
     * fresh request and suspends until one of the three listeners fires.
     */
    fun providesUserPushTokenProvider(): TokenSource {
        return object : TokenSource {
            // Resolves with null when the token request fails or is cancelled
            override suspend fun getToken(): String? = suspendCoroutine { cont ->
                FirebaseMessaging.getInstance().token
                    .addOnSuccessListener { cont.resume(it) }
                    .addOnFailureListener { cont.resume(null) }
                    .addOnCanceledListener { cont.resume(null) }
            }
        }
    }

    /**
     * The same literal is returned on every call through the supplier from provideApiKey.
     */
    private fun getApiKey(): String = "YOUR_APP_TOKEN"
}
