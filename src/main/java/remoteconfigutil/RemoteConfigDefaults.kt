package remoteconfigutil

import br.com.jalvirel.gastro.R
import br.com.jalvirel.gastro.modules.foundation.data.helper.api.DMJson
import kotlinx.serialization.KSerializer

/**
 * The in-app remote config defaults, read before the first fetch is active. They live in
 * res/xml/remote_config_defaults.xml; callers of getOrDefault pass their own default as well.
 */
object RemoteConfigDefaults {
    val defaults: Int = R.xml.remote_config_defaults
}

/** The same defaults file, reapplied before each fetch. */
fun defaultsXml(): Int = RemoteConfigDefaults.defaults

/** Decodes a JSON config value with the app's Json settings. */
fun <T> String.decodeJson(serializer: KSerializer<T>): T = DMJson.decodeFromString(serializer, this)
