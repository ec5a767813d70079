/*
 * Exposes Firebase Remote Config as a ConfigStore. Construction launches a one-time setup on the
 * application scope that applies fetch settings, sets defaults and activates cached values, then
 * sets the initialized flag. Typed reads suspend, polling that flag, before reading a value and
 * converting it by the runtime type of the supplied default. Serializable reads take the value as
 * a JSON string and decode it with the given serializer. fetchAndActivate pulls fresh values and
 * activates them, logging failures instead of throwing.
 */
package br.com.jalvirel.gastro.modules.remoteconfig.firebase

import scope.ApplicationScopeProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import app.core.DebugMode
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.KSerializer
import timber.log.Timber
import app.remoteconfig.ConfigStore
import app.remoteconfig.ConfigValue
import remoteconfigutil.RemoteConfigDefaults
import remoteconfigutil.decodeJson
import remoteconfigutil.defaultsXml

class FirebaseRemoteConfigProviderImpl(
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    applicationScopeProvider: ApplicationScopeProvider,
    debugMode: DebugMode,
) : ConfigStore {

    /**
     * Debug mode uses a zero minimum fetch interval so each fetch reaches the server; otherwise
     * fetches within 1200 seconds (20 minutes) of the last one are served from cache.
     */
    private val configSettings =
        if (debugMode.enabled()) firebaseRemoteConfigSettingsDebug() else firebaseRemoteConfigSettings()

    /**
     * Gates every typed read; set true once setup ends, even when setup failed and the failure was
     * only logged.
     */
    private val initialized = MutableStateFlow(false)

    init {
        applicationScopeProvider.coroutineScope.launch {
            initialize()
        }
    }

    private suspend fun initialize() {
        // Returns early if setup already completed.
        if (isInitialized()) return

        initializeFirebaseRemoteConfig()

        initialized.value = true
    }

    private fun firebaseRemoteConfigSettings(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
        .setMinimumFetchIntervalInSeconds(MINIMUM_FETCH_INTERVAL_IN_SECONDS)
        .setFetchTimeoutInSeconds(FETCH_TIMEOUT_IN_SECONDS)
        .build()

    private fun firebaseRemoteConfigSettingsDebug(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
        .setMinimumFetchIntervalInSeconds(0)
        .setFetchTimeoutInSeconds(FETCH_TIMEOUT_IN_SECONDS)
        .build()

    private suspend fun initializeFirebaseRemoteConfig() {
        try {
            Timber.i("FirebaseRemoteConfig: Initializing")

            // Settings, then defaults, then activation run in order, each awaited; a failure at
            // any step skips the remaining steps and is only logged.
            firebaseRemoteConfig.setConfigSettingsAsync(configSettings).await()
            Timber.i("FirebaseRemoteConfig: Config settings set")

            firebaseRemoteConfig.setDefaultsAsync(RemoteConfigDefaults.defaults).await()
            Timber.i("FirebaseRemoteConfig: Defaults set")

            val activationResult = firebaseRemoteConfig.activate().await()
            Timber.i("FirebaseRemoteConfig: Activated Remote: $activationResult")
        } catch (throwable: Throwable) {
            Timber.e(throwable, "FirebaseRemoteConfig: Failed to initialize")
        }
    }

    override fun getConfigValue(key: String): ConfigValue = FirebaseConfigValue(firebaseRemoteConfig.getValue(key))

    override suspend fun <T> getOrDefault(
        key: String,
        defaultValue: T,
    ): T {
        // Suspends until setup finishes, checking every 100 ms; there is no timeout on this wait.
        while (!isInitialized()) {
            delay(DELAY_BETWEEN_INITIALIZATION_CHECKS)
        }
        val configValue = getConfigValue(key)
        return try {
            // The default's runtime type picks the conversion, so only Boolean, String and Long
            // are read; for example an Int default of 5 matches no branch and comes back as 5.
            when (defaultValue) {
                is Boolean -> configValue.asBoolean() as T
                is String -> configValue.asString as T
                is Long -> configValue.asLong() as T
                else -> {
                    Timber.i("FirebaseRemoteConfig: Using unsupported type, returning default")
                    defaultValue
                }
            }
        } catch (exception: Exception) {
            defaultValue
        }
    }

    override suspend fun <T> getSerializableOrDefault(
        key: String,
        defaultValue: T,
        serializer: KSerializer<T>,
    ): T {
        // Reads the raw JSON through getOrDefault, so it also waits for setup; an empty string,
        // whether stored or returned after a failed read, yields the default.
        val jsonDecode = getOrDefault(key, "")
        if (jsonDecode.isEmpty()) return defaultValue
        try {
            // A decode failure is logged and falls through to return the default.
            return jsonDecode.decodeJson(serializer)
        } catch (throwable: Throwable) {
            Timber.e(throwable)
        }
        return defaultValue
    }

    override suspend fun fetchAndActivate() {
        try {
            // Failures are logged and not rethrown, so callers cannot tell whether new values
            // arrived.
            fetchConfig()
            Timber.i("FirebaseRemoteConfig: Fetch remote successful")
        } catch (t: Throwable) {
            Timber.e(t, "FirebaseRemoteConfig: Failed to fetch remote")
        }
    }

    private suspend fun fetchConfig() {
        // Defaults are set first, and fetch completes before activate, so getValue returns fetched
        // values only after activation.
        firebaseRemoteConfig.setDefaults(defaultsXml())
        firebaseRemoteConfig.fetch().await()
        firebaseRemoteConfig.activate().await()
    }

    fun isInitialized() = initialized.value

    companion object {
        private const val FETCH_TIMEOUT_IN_SECONDS = 30L
        private const val MINIMUM_FETCH_INTERVAL_IN_SECONDS = 1200L
        /**
         * Milliseconds, as passed to delay.
         */
        private const val DELAY_BETWEEN_INITIALIZATION_CHECKS = 100L
    }
}
