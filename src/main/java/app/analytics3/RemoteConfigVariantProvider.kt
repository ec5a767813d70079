/*
 * Reads a test's variant from the remote config store as a string and returns null when that
 * string is empty.
 */
package app.analytics3

import app.remoteconfig.ConfigStore
import app.remoteconfig.toStringConfig

class RemoteConfigVariantProvider(private val remoteConfigProvider: ConfigStore) : VariantProvider {
    override suspend fun getVariant(test: String): String? {
        val value = remoteConfigProvider.toStringConfig().getString(test)
        // An empty config value becomes null, so callers get one signal for no variant.
        return if (value.isNotEmpty()) value else null
    }
}
