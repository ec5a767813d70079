/*
 * Holds a subgroup that belongs to a group and lists its item ids.
 */
package product.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails without id or group_id; name and items become null when absent.
 */
@Serializable
@SerialName("br.com.jalvirel.gastro.modules.product.data.model.SubGroupDto")
data class SubGroupDto(
    val id: Int,
    val name: String? = null,
    @SerialName("group_id") val groupId: Int,
    val items: List<Int>? = null
)
