/*
 * Serializable payment method whose nullable type mapIcons uppercases and checks for ONLINE or
 * PIX.
 */
package app.company.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("br.com.jalvirel.gastro.modules.company.listing.data.remote.model.PaymentMethodDto")
data class PaymentMethodDto(
    val id: Int,
    val name: String,
    val type: String?
)
