/*
 * Holds a checkout response's id, which has no default, so decoding fails without it.
 */
package checkout.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class CheckoutResponseDto(
    val id: String
)
