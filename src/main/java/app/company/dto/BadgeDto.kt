/*
 * Serializable badge with a campaign id and an image URL, both nullable; only the id has a default
 * of null.
 */
package app.company.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("br.com.jalvirel.gastro.modules.company.listing.data.remote.model.BadgeDto")
data class BadgeDto(
    @SerialName("campaign_id") val id: String? = null,
    @SerialName("badge_image_url") val imageUrl: String?
)
