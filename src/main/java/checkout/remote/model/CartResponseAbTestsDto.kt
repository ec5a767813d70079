/*
 * Holds a cart response's service fee variant, read from the key service_fee_variant and null when
 * missing.
 */
package checkout.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("br.com.jalvirel.gastro.modules.checkout.data.remote.model.CartResponseAbTestsDto")
data class CartResponseAbTestsDto(
    @SerialName("service_fee_variant")
    val serviceFeeVariant: String? = null,
)
