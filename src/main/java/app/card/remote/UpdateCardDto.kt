/*
 * Request body for the card update call, carrying only the new name.
 */
package app.card.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("br.com.jalvirel.gastro.modules.card.editing.data.remote.UpdateCardDto")
data class UpdateCardDto(
    val name: String
)
