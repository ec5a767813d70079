/*
 * Builds the screen config from the remote JSON stored under "sell_coupon_config". It falls back
 * to resource strings when that value is absent, blank, unparsable or JSON null.
 */
package app.coupon.packages

import android.content.res.Resources
import app.remoteconfig.ConfigStore
import app.remoteconfig.toStringConfig
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import ui.screen.ColorTokens

internal class BriveVelScreenConfigLoader(
    private val remoteConfigProvider: ConfigStore,
    private val json: Json,
    private val resources: Resources,
) : BriveVelConfigProvider {

    override fun loadConfig(): BriveVelScreenConfig {
        val stringConfig = remoteConfigProvider.toStringConfig()
        val configRaw = stringConfig.getString("sell_coupon_config")
        val config = if (configRaw.isNullOrBlank()) {
            null
        } else {
            // Decoding errors are swallowed here, so malformed JSON yields the same defaults as a
            // missing value.
            runCatching {
                json.decodeFromString(
                    RemoteBriveVelScreenConfig.serializer().nullable,
                    configRaw
                )
            }.getOrNull()
        }


        // Resource defaults apply only when the whole config is null. A parsed object that lacks
        // "title" keeps its empty default, so {"subtitle":"x"} gives an empty title.
        val title = config?.title ?: resources.getString(ColorTokens.defaultTitle)
        val subtitle = config?.subtitle ?: resources.getString(ColorTokens.defaultSubtitle)
        // A blank URL becomes null.
        val termsAndConditionsUrl = config?.termsAndConditionsUrl?.takeIf { it.isNotBlank() }

        return BriveVelScreenConfig(
            title = title,
            subtitle = subtitle,
            termsAndConditionsUrl = termsAndConditionsUrl
        )
    }
}
