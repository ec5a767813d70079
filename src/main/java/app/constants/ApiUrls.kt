package app.constants

import br.com.jalvirel.gastro.modules.legacy.LegacyFeature
import app.auth.support.BaseUrlPreferences

object ApiUrls {
    val baseUrl: String

    /**
     * Runs once on first access; the stored URL replaces baseHost only when enabled.
     */
    init {
        baseUrl = when {
            LegacyFeature.getConfig().debugMode -> {
                BaseUrlPreferences.baseUrl?.let {
                    return@let "$it${LegacyFeature.getConfig().apiVersion}/"
                } ?: "${LegacyFeature.getConfig().baseUrl}${LegacyFeature.getConfig().apiVersion}/"

            }
            else -> "${LegacyFeature.getConfig().baseUrl}${LegacyFeature.getConfig().apiVersion}/"
        }
    }

    /**
     * The realtime tracking socket's address: the app's setting, which a debuggable build's
     * BaseUrlPreferences.realtimeUrl replaces, as for the base URL.
     */
    val realtimeUrl: String
        get() = BaseUrlPreferences.realtimeUrl?.takeIf { LegacyFeature.getConfig().debugMode }
            ?: LegacyFeature.getConfig().realtimeUrl
}
