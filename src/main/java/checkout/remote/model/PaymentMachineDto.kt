/*
 * Serializable holder whose brandId comes from JSON key brand_id, null when absent.
 */
package checkout.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaymentMachineDto(
    @SerialName("brand_id")
    val brandId: Int? = null
)
