/*
 * Serializable payload where only amount is required; highlights reads the JSON key
 * title_highlights, and absent optional fields become null.
 */
package checkout.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MeliuzDto(
    val amount: Double,
    val type: String? = null,
    val title: String? = null,
    val description: String? = null,
    @SerialName("title_highlights")
    val highlights: List<String>? = null,
    val info: InfoDto? = null
)
