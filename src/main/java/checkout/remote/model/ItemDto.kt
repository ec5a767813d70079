/*
 * Serializable item record: decoding requires id, while name, price and quantity become null when
 * their keys are absent.
 */
package checkout.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("br.com.jalvirel.gastro.modules.checkout.data.remote.model.ItemDto")
data class ItemDto(
    val id: Int,
    val name: String? = null,
    val price: Double? = null,
    val quantity: Int? = null
)
