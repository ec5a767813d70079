/*
 * Serializable model holding the token string that forms the body of a ContractResponse.
 */
package card.tokenization.model

import kotlinx.serialization.Serializable

@Serializable
data class CardResponse(
    val token: String
)
