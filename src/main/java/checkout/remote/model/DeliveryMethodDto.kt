/*
 * Serializable delivery method whose JSON field delivery maps to address; both fields default to
 * null when absent.
 */
package checkout.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("br.com.jalvirel.gastro.modules.checkout.data.remote.model.DeliveryMethodDto")
data class DeliveryMethodDto(
    val method: String? = null,
    @SerialName("delivery")
    val address: DeliveryAddressDto? = null
)
