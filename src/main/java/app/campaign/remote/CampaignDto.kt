package app.campaign.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 活动传输对象
 */
@Serializable
data class CampaignDto(
    val id: String,
    val name: String,
    val description: String? = null,
    val type: String? = null,
    val image: String? = null,
    @SerialName("end_date")
    val endDate: String? = null
)
