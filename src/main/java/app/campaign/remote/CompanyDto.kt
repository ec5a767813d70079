package app.campaign.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 公司传输对象
 */
@Serializable
data class CompanyDto(
    val uuid: String? = null,
    val name: String? = null,
    val score: Float? = null,
    @SerialName("delivery_time")
    val deliveryTime: Float? = null,
    @SerialName("is_online")
    val isOnline: Boolean? = true
)
