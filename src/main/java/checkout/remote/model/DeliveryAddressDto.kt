/*
 * Serializable model carrying an optional JSON address_id, null when absent.
 */
package checkout.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeliveryAddressDto(
    @SerialName("address_id") val addressId: Int? = null,
)
