/*
 * Serializable title with a list of description strings; either may be missing and stays null.
 */
package checkout.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("br.com.jalvirel.gastro.modules.checkout.data.remote.model.InfoDto")
data class InfoDto(
    val title: String? = null,
    val description: List<String>? = null,
)
