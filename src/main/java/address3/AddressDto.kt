/*
 * Holds one address record decoded with kotlinx.serialization. Every property has a default, so a
 * payload that lacks any key still decodes.
 */
package address3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Snake-case keys such as postal_code map through SerialName. A missing confidence decodes as 0f,
 * not null, and a missing type decodes as OTHER.
 */
@Serializable
@SerialName("br.com.jalvirel.gastro.modules.address.selection.data.remote.model.AddressDto")
data class AddressDto(
    val id: Int? = null,
    val formatted: String? = null,
    val lat: Double? = null,
    val lng: Double? = null,
    @SerialName("postal_code") val postalCode: String? = null,
    val name: String? = null,
    val street: String? = null,
    val number: String? = null,
    val district: String? = null,
    val city: String? = null,
    val state: String? = null,
    val confidence: Float? = 0f,
    @SerialName("places_id") val placesId: String? = null,
    val complement: String? = null,
    val reference: String? = null,
    @SerialName("main_address") val mainAddress: Boolean = false,
    val price: Float? = null,
    val type: String = "OTHER",
)
