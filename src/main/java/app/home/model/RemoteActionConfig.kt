/*
 * Serializable action like ActionConfig, except text is required, so decoding fails when it is
 * absent; name and link default to null.
 */
package app.home.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("br.com.jalvirel.gastro.modules.home.domain.RemoteActionConfig")
data class RemoteActionConfig(
        val text: String,
        val name: String? = null,
        val link: String? = null
) {
    companion object
}
