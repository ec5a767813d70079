/*
 * Serializable payment form: change and card default to null when absent, while method declares no
 * default.
 */
package checkout.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class PaymentFormDto(
    val method: String?,
    val change: Double? = null,
    val card: CheckoutCardDto? = null
)
