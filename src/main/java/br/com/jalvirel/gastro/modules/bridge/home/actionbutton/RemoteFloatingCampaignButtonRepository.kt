/*
 * Builds a floating campaign button config from remote config, or returns null. The feature flag
 * is checked first, then the JSON string is read, decoded and mapped, with the interval converted
 * to seconds.
 */
package br.com.jalvirel.gastro.modules.bridge.home.actionbutton

import app.remoteconfig.ConfigStore
import app.remoteconfig.toBooleanConfig
import app.remoteconfig.toStringConfig
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class RemoteFloatingCampaignButtonRepository(
    private val remoteConfigProvider: ConfigStore,
    private val json: Json,
) : FloatingCampaignButtonSource {

    /**
     * A getter, so each fetchConfig call reads the current flag value.
     */
    private val isFloatButtonEnabled: Boolean
        get() = remoteConfigProvider
            .toBooleanConfig()
            .getBoolean("is_home_float_button_enabled")

    override suspend fun fetchConfig(): FloatingCampaignButtonConfig? {
        if (!isFloatButtonEnabled) return null

        // A blank string becomes null, so decoding is skipped and the result is null.
        val jsonConfig = remoteConfigProvider
            .toStringConfig()
            .getString("home_float_button_config")
            .takeIf { it.isNotBlank() }

        val remote: RemoteFloatingCampaignButtonConfig? = jsonConfig?.let {
            runCatching {
                // Decoding as a nullable type makes a literal null payload give null instead of an
                // error.
                json.decodeFromString<RemoteFloatingCampaignButtonConfig?>(it)
            }.getOrNull()
            // Se o JSON for inválido, retorna null.
        }

        // The JSON interval is in ms (86400000 is one day); a missing one falls back to the
        // default appearanceInterval, in seconds.
        return remote?.let {
            // Integer division truncates, so an interval of 90500 ms becomes 90 seconds.
            FloatingCampaignButtonConfig(
                deeplink = it.deeplink,
                imageUrl = it.imageUrl,
                actionName = it.actionName,
                appearanceIntervalInSeconds = it.interval?.div(1000) ?: appearanceInterval,
            )
        }
    }
}
