/*
 * Decodes a payment method whose id and name stay private, so only the nullable type is readable
 * from outside.
 */
package company.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("br.com.jalvirel.gastro.modules.company.listing.bycoupon.data.remote.model.PaymentMethodDto")
data class PaymentMethodDto(
    private val id: Int,
    private val name: String,
    val type: String?
)
