/*
 * Serializable wrapper that carries a CardResponse as its body field.
 */
package card.tokenization.model

import kotlinx.serialization.Serializable

@Serializable
data class ContractResponse(
    val body: CardResponse
)
