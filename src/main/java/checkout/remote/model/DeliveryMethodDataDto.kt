/*
 * Serializable delivery option model; every field defaults to null, so absent JSON keys still
 * decode.
 */
package checkout.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeliveryMethodDataDto(
    val type: String? = null,
    @SerialName("is_enabled") val isEnabled: Boolean? = null,
    @SerialName("is_selected") val isSelected: Boolean? = null,
    val title: String? = null,
    val description: String? = null,
)
