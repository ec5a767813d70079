/*
 * Reads the event token map from the remote config key "adjust_event_token_map" and parses it as a
 * JSON object of string values on every access.
 */
package app.adjust

import app.remoteconfig.ConfigStore
import app.remoteconfig.toStringConfig
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class RemoteConfigEventTokenMapProvider(
    private val remoteConfigProvider: ConfigStore
) : EventTokenMapProvider {

    override val eventTokenMap: Map<String, String>
        get() {
            val stringJson = remoteConfigProvider.toStringConfig()
                .getString("adjust_event_token_map")

            if (stringJson.isBlank()) {
                return emptyMap()
            }

            // Malformed JSON, non-string values or a literal null all give an empty map instead of
            // an exception.
            val map = runCatching {
                Json.decodeFromString(MapSerializer(String.serializer(), String.serializer()).nullable, stringJson)
            }.getOrNull()

            return map ?: emptyMap()
        }
}
