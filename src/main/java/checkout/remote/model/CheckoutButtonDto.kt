/*
 * Serializable checkout-button state; a missing is_enabled key decodes as false, while an explicit
 * JSON null gives null.
 */
package checkout.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("br.com.jalvirel.gastro.modules.checkout.data.remote.model.CheckoutButtonDto")
data class CheckoutButtonDto(
    @SerialName("is_enabled")
    val enabled: Boolean? = false,
    val reason: CheckoutButtonReasonDto? = null,
)
