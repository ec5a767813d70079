/*
 * Decodes a payment option: id is read from the brand_id key, and neither field has a default, so
 * both are required.
 */
package checkout.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("br.com.jalvirel.gastro.modules.checkout.data.remote.model.PaymentOptionDto")
data class PaymentOptionDto(
    @SerialName("brand_id") val id: Int,
    val description: String
)
