/*
 * Serializable title and message for checkout-button info, both optional and null when absent from
 * the JSON.
 */
package checkout.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("br.com.jalvirel.gastro.modules.checkout.data.remote.model.CheckoutButtonInfoDto")
data class CheckoutButtonInfoDto(
    val title: String? = null,
    val message: String? = null,
)
