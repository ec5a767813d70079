/*
 * Holds an optional message and button info, each null when missing from the payload.
 */
package checkout.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class CheckoutButtonReasonDto(
    val message: String? = null,
    val info: CheckoutButtonInfoDto? = null,
)
