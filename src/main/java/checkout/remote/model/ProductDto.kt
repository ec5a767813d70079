/*
 * Decodes one ordered product, mapping snake_case keys onto properties and nesting the extra items
 * under items as ItemDto values.
 */
package checkout.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id and quantity lack defaults, so input missing either fails to decode; every other absent
 * key becomes null.
 */
@Serializable
@SerialName("br.com.jalvirel.gastro.modules.checkout.data.remote.model.ProductDto")
data class ProductDto(
    val id: Int,
    @SerialName("size_id") val sizeId: Long? = null,
    val name: String? = null,
    @SerialName("total_price") val total: Double? = null,
    @SerialName("original_price") val originalPrice: Double? = null,
    val quantity: Int,
    @SerialName("items") val additionalItems: List<ItemDto>? = null,
    @SerialName("comment") val comments: String? = null,
    @SerialName("has_beverage") val hasBeverage: Boolean? = null,
    val category: String? = null,
)
