/*
 * Supplies legacy home error content from the "home_errors_config" JSON string. It parses this
 * once, on first lookup, and caches it for the provider's lifetime. Codes without an entry get
 * genericError.
 */
package br.com.jalvirel.gastro.modules.home.domain

import kotlinx.serialization.json.Json
import app.home.model.HomeErrorConfig
import app.home.model.LegacyHomeErrorMapper
import app.remoteconfig.ConfigStore

class RemoteConfigLegacyHomeErrorMessagesProvider(
  remoteConfigProvider: ConfigStore,
  private val json: Json
) : LegacyHomeErrorMapper {

  override fun mapLegacyHomeError(errorCode: LegacyHomeError): LegacyHomeErrorMessage {
    return errorsMap[errorCode] ?: genericError
  }

  /**
   * lazy defers the config read until the first mapLegacyHomeError call, and takes a blank string
   * as absent.
   */
  private val errorsMap: Map<LegacyHomeError, LegacyHomeErrorMessage> by lazy {
    parseErrors(remoteConfigProvider.getConfigValue(key = "home_errors_config").asString.takeIf { it.isNotBlank() })
  }

  // A missing or unparsable config yields no entries, so the generic error is used
  private fun parseErrors(value: String?): Map<LegacyHomeError, LegacyHomeErrorMessage> {
    if (value == null) {
      return mapOf()
    }
    val homeErrorMessages: Map<String, HomeErrorConfig> = runCatching {
      // Decoding to a nullable map lets a JSON null pass, which orEmpty then turns into an empty
      // map.
      json.decodeFromString<Map<String, HomeErrorConfig>?>(value)
    }.getOrNull().orEmpty()

    // Unrecognised codes all become LegacyHomeError.Unknown, with later entries winning. A missing
    // image, title or message falls back field by field to genericError.
    return homeErrorMessages.mapKeys {
      it.key.toHomeError()
    }.mapValues {
      val m: HomeErrorConfig = it.value
      LegacyHomeErrorMessage(
        imageName = m.image ?: genericError.imageName,
        title = m.title ?: genericError.title,
        message = m.message ?: genericError.message,
        action = m.action.toHeaderState()
      )
    }
  }

}
