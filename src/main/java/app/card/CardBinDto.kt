/*
 * Serializable result of a card BIN lookup; every field is optional, and the JSON key is_available
 * maps to isAvailable.
 */
package app.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("br.com.example.gastro.modules.card.adding.data.remote.CardBinDto")
data class CardBinDto(
    val brand: String? = null,
    val name: String? = null,
    val image: String? = null,
    @SerialName("is_available")
    val isAvailable: Boolean? = null
)
