/*
 * Reads the coupon-count flag and banner config from a ConfigStore. load fetches a JSON string and
 * treats a blank value as absent. It then decodes the string into the remote form and copies title
 * and subtitle into the public config. Any decoding failure yields null instead of throwing.
 */
package app.coupon4

import app.remoteconfig.ConfigStore
import app.remoteconfig.toBooleanConfig
import app.remoteconfig.toStringConfig
import kotlinx.serialization.json.Json

class RemoteCouponCountConfigSource(
    private val remoteConfigProvider: ConfigStore,
    private val json: Json,
) : CouponCountConfigSource {
    /**
     * A getter, so each access reads the store's current value instead of caching it.
     */
    override val isServerEnabled: Boolean
        get() = remoteConfigProvider
            .toBooleanConfig()
            .getBoolean("is_coupon_count_server_enabled")

    override suspend fun load(): CouponCountBannerConfig? {
        return remoteConfigProvider
            .toStringConfig()
            .getString("coupon_count_banner_config")
            ?.ifBlank { null }
            ?.let { raw ->
                runCatching {
                    // Decoding to a nullable type lets a JSON null literal also end as a null
                    // config.
                    json.decodeFromString<RemoteCouponCountBannerConfig?>(raw)
                }.getOrNull()
            }
            ?.let {
                CouponCountBannerConfig(
                    title = it.title,
                    subtitle = it.subtitle,
                )
            }
    }
}
