/*
 * Pairs a card token with its gateway, which is serialized under the JSON key "provider".
 */
package app.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RemoteCardToken(
  val token: String,
  @SerialName("provider")
  val gateway: String
)
