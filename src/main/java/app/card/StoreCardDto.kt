/*
 * Holds a required card name with an optional single "card_token" and an optional "card_tokens"
 * list of gateway tokens.
 */
package app.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StoreCardDto(
  @SerialName("card_token")
  val token: String? = null,
  @SerialName("card_tokens")
  val tokens: List<RemoteCardToken>? = null,
  val name: String
)
