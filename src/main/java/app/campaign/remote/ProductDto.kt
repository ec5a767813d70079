/*
 * Describes one product decoded by kotlinx.serialization; every field except id defaults to null,
 * so absent JSON keys decode to null instead of failing.
 */
package app.campaign.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductDto(
    val id: Int,
    @SerialName("size_id") val sizeId: Long? = null,
    val name: String? = null,
    val image: String? = null,
    val price: Double? = null,
    @SerialName("original_price") val originalPrice: Double? = null,
    @SerialName("has_beverage") val hasBeverage: Boolean? = null,
    val category: String? = null,
    val company: CompanyDto? = null,
)
