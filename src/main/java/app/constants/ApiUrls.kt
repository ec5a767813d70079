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
            LegacyFeature.config.isCustomBaseUrlEnabled -> {
                BaseUrlPreferences.getBaseUrl()?.let {
                    return@let "$it${LegacyFeature.config.path}/"
                } ?: "${LegacyFeature.config.baseHost}${LegacyFeature.config.path}/"

            }
            else -> "${LegacyFeature.config.baseHost}${LegacyFeature.config.path}/"
        }
    }
}
