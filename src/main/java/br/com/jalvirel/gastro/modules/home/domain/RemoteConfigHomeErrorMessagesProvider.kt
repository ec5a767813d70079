/*
 * Looks up the screen content for a HomeError by reading the "home_errors_config" map from the
 * config store again on every call. It turns each string key into a HomeError and each entry into
 * a HomeErrorMessage. An error with no entry yields null.
 */
package br.com.jalvirel.gastro.modules.home.domain

import kotlinx.serialization.serializer
import app.home.model.HomeErrorMapper
import app.home.model.RemoteHomeErrorConfig
import app.remoteconfig.ConfigStore

internal class RemoteConfigHomeErrorMessagesProvider(
  private val remoteConfigProvider: ConfigStore
) : HomeErrorMapper {

  override suspend fun mapHomeError(homeError: HomeError): HomeErrorMessage? {
    val errors = parseErrorsFromRemoteConfig(remoteConfigProvider = remoteConfigProvider)
    return errors[homeError]
  }

  private suspend fun parseErrorsFromRemoteConfig(
    remoteConfigProvider: ConfigStore
  ): Map<HomeError, HomeErrorMessage> {
    // Any exception while reading or deserializing is swallowed into an empty map, so mapHomeError
    // then returns null.
    val homeErrorMessages: Map<String, RemoteHomeErrorConfig> = runCatching {
      remoteConfigProvider.getSerializableOrDefault(
        key = "home_errors_config",
        defaultValue = mapOf(),
        serializer = serializer<Map<String, RemoteHomeErrorConfig>>()
      )
    }.getOrNull().orEmpty()

    // Several unrecognised keys all become HomeError.Unknown, and mapKeys keeps only the last of
    // them.
    return homeErrorMessages.mapKeys {
      toHomeError(it.key)
    }.mapValues {
      val m: RemoteHomeErrorConfig = it.value
      HomeErrorMessage(
        code = it.key,
        imageName = m.image,
        title = m.title,
        message = m.message,
        action = toHeaderState(m.action)
      )
    }
  }

}
