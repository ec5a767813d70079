/*
 * Pairs a contract request with its response; the optional provider is read from and written to
 * the payment_provider key.
 */
package card.tokenization.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TokenizationContract(
    @SerialName("payment_provider")
    val paymentProvider: String? = null,
    val request: ContractRequest,
    val response: ContractResponse
)
