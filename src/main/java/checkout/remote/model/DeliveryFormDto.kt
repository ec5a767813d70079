/*
 * Serializable model pairing a delivery method string with an optional JSON address_id.
 */
package checkout.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeliveryFormDto(
    val method: String?,
    @SerialName("address_id") val addressId: Int? = null,
)
