/*
 * Holds an online payment's fields for kotlinx.serialization; each field is nullable and defaults
 * to null, so JSON missing any key still decodes.
 */
package checkout.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("br.com.jalvirel.gastro.modules.checkout.data.remote.model.PaymentOnlineDto")
data class PaymentOnlineDto(
    val id: String? = null,
    val validateCVV: Boolean? = null,
    @SerialName("last_four_digits") val lastFourDigits: String? = null,
    val name: String? = null
)
