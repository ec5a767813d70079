/*
 * Serializable cashback block of the checkout body; each field may be null.
 */
package checkout.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CheckoutMeliuzDto(
    val amount: Double?,
    val type: String?,
    @SerialName("is_accepted") val accepted: Boolean?,
)
