/*
 * Serializable campaign badge from the remote company listing. The campaign id defaults to null
 * when absent, and the badge image URL comes next.
 */
package company.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("br.com.jalvirel.gastro.modules.company.listing.bycoupon.data.remote.model.BadgeDto")
data class BadgeDto(
    @SerialName("campaign_id")
    val id: String? = null,
    @SerialName("badge_image_url")
    val imageUrl: String?
)
