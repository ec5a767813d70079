/*
 * Holds a token and its gateway; unlike the other models, it has no serialization annotation.
 */
package card.tokenization.model

data class TokenizationResponse(
    val token: String,
    val gateway: String
)
