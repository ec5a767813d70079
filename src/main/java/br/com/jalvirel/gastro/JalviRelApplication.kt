package br.com.jalvirel.gastro

import android.app.Application
import android.content.pm.ApplicationInfo
import androidx.lifecycle.ProcessLifecycleOwner
import app.legacy.LegacyFeatureParams
import br.com.jalvirel.gastro.modules.legacy.LegacyFeature
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import scope.ApplicationScopeProvider

/**
 * The application. It holds the injection graph (JalviRelApplicationComponents.kt) that the
 * Hilt-style bases reach as its GeneratedComponentManager, and the coroutine scope that lives as
 * long as the process.
 */
open class JalviRelApplication : Application(), GeneratedComponentManager<Any>, ApplicationScopeProvider {

    override val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    private val component by lazy { SingletonC(this) }

    override fun generatedComponent(): Any = component

    override fun onCreate() {
        super.onCreate()
        // The API base URL is the app's own setting (res/values/settings.xml); a debuggable build
        // reads BaseUrlPreferences first (ApiUrls).
        LegacyFeature.initialize(
            this,
            LegacyFeatureParams(
                versionName = packageManager.getPackageInfo(packageName, 0).versionName.orEmpty(),
                versionCode = packageManager.getPackageInfo(packageName, 0).longVersionCode,
                placesSdkKey = getString(R.string.places_sdk_key),
                welvaLorKey = getString(R.string.welva_lor_key),
                debugMode = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0,
                baseUrl = getString(R.string.api_base_url),
                apiVersion = getString(R.string.api_version),
                googleSignInKey = getString(R.string.google_sign_in_key),
                jalranoAccessToken = getString(R.string.jalrano_access_token),
                realtimeUrl = getString(R.string.realtime_url),
                jwtSecret = getString(R.string.jwt_secret),
            )
        )
        // Registered once here, for every activity and for the process.
        val lifecycleObserver = component.applicationLifecycleObserver
        registerActivityLifecycleCallbacks(lifecycleObserver)
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
        // The supermarket's Flutter engine starts with the app once remote config is in (IxmeTiaStarter: it reads is_ixmetia_enabled).
        coroutineScope.launch { component.configStore.fetchAndActivate(); component.ixmeTiaIntegration.start(this@JalviRelApplication) }
        // Its init starts the trackers.
        component.analyticsTracker
    }
}
