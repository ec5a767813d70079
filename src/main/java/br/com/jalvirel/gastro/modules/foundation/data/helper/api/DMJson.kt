/*
 * Shared JSON settings: unknown keys are ignored when decoding, and default-valued properties are
 * still encoded.
 */
package br.com.jalvirel.gastro.modules.foundation.data.helper.api

import kotlinx.serialization.json.Json

val DMJson: Json = Json {
    ignoreUnknownKeys = true
    coerceInputValues = false
    encodeDefaults = true
}
