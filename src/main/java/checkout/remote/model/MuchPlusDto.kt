/*
 * Both fields are required; isVisible is read from the JSON key is_visible.
 */
package checkout.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MuchPlusDto(
    @SerialName("is_visible")
    val isVisible: Boolean,
    val count: Int
)
