/*
 * Serializable response body holding an optional address list; a missing data field decodes to
 * null.
 */
package address3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("br.com.example.gastro.modules.address.selection.data.remote.model.AddressesResponseDto")
data class AddressesResponseDto(
    val data: List<AddressDto>? = null
)
