/*
 * Holds an item decoded with kotlinx.serialization, where id and subgroup_id must be present and
 * name, description and prices become null when missing.
 */
package product.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ItemDto(
    @SerialName("id")
    val id: Int,
    @SerialName("name")
    val name: String? = null,
    val description: String? = null,
    @SerialName("subgroup_id")
    val subgroupId: Int,
    val prices: List<PriceDto>? = null
) {
    /**
     * One price per size_id, with price and original_price both optional.
     */
    @Serializable
    data class PriceDto(
        @SerialName("size_id")
        val sizeId: Int,
        val price: Double? = null,
        @SerialName("original_price")
        val originalPrice: Double? = null
    )
}
