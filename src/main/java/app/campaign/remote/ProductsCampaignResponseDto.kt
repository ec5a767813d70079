/*
 * Holds a decoded page of campaign products: the campaign badge, its products, the overall
 * total_count and optional paging fields.
 */
package app.campaign.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductsCampaignResponseDto(
    val badge: CampaignDto,
    @SerialName("total_count") val total: Int,
    val page: Int? = null,
    @SerialName("page_size") val pageSize: Int? = null,
    val data: List<ProductDto>,
)
