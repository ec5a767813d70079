/*
 * Serializable error content with a required title and message, plus an optional image and action
 * that default to null when absent.
 */
package app.home.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("br.com.jalvirel.gastro.modules.home.domain.RemoteHomeErrorConfig")
data class RemoteHomeErrorConfig(
    val title: String,
    val message: String,
    val image: String? = null,
    val action: RemoteActionConfig? = null,
)
