/*
 * Holds one decoded API error entry; its toString returns the message, or an empty string when the
 * message is null.
 */
package br.com.jalvirel.gastro.modules.foundation.data.helper.api

import kotlinx.serialization.Serializable

@Serializable
data class SingleError(
    val title: String? = null,
    val message: String? = null
) {
    override fun toString(): String = message ?: ""
}
