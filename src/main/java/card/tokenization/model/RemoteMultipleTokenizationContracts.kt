/*
 * Holds a list of decoded tokenization contracts; if the data field is absent, the list is null
 * rather than empty.
 */
package card.tokenization.model

import kotlinx.serialization.Serializable

@Serializable
data class RemoteMultipleTokenizationContracts(
    val data: List<TokenizationContract>? = null
)
