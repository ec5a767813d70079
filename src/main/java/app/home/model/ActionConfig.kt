/*
 * Serializable action with optional text, name and link; each defaults to null, so absent fields
 * decode without error.
 */
package app.home.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("br.com.jalvirel.gastro.modules.home.domain.ActionConfig")
data class ActionConfig(
        val text: String? = null,
        val name: String? = null,
        val link: String? = null
) {

    companion object
}
