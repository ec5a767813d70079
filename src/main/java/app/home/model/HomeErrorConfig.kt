/*
 * Serializable error content with a title, message, image and nested ActionConfig. All default to
 * null, so input that lacks any of them still decodes.
 */
package app.home.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("br.com.jalvirel.gastro.modules.home.domain.HomeErrorConfig")
data class HomeErrorConfig(
        val title: String? = null,
        val message: String? = null,
        val image: String? = null,
        val action: ActionConfig? = null
) {
    companion object
}
