/*
 * Holds one product size and its prices, decoded from JSON by kotlinx.serialization.
 */
package product.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only price_id is required; the other keys default to null when absent.
 */
@Serializable
@SerialName("br.com.jalvirel.gastro.modules.product.data.model.SizeDto")
data class SizeDto(
    @SerialName("price_id") val id: Int,
    val name: String? = null,
    val price: Double? = null,
    val original_price: Double? = null,
)
