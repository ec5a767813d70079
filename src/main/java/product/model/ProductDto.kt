/*
 * Describes the product payload decoded with kotlinx.serialization. Fields with a null default may
 * be absent from the input, while id, name, price and company must always be present.
 */
package product.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Field-level SerialName binds the snake_case keys, and the class-level serial name replaces the
 * Kotlin-qualified class name wherever the class's serial name is used.
 */
@Serializable
@SerialName("br.com.jalvirel.gastro.modules.product.data.model.ProductDto")
data class ProductDto(
    val id: Int,
    val name: String,
    val description: String? = null,
    @SerialName("image") val imageUrl: String? = null,
    @SerialName("image_cover") val coverUrl: String? = null,
    @SerialName("has_beverage") val hasBeverage: Boolean? = null,
    val price: Double,
    @SerialName("original_price") val originalPrice: Double? = null,
    val company: CompanyDto,
    val sizes: List<SizeDto>? = null,
    val groups: List<GroupDto>? = null,
    val subgroups: List<SubGroupDto>? = null,
    val items: List<ItemDto>? = null
)
