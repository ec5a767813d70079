package product.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A group of additional items: its pricing rule ("avg", "max" or other), how many items may be
 * chosen, and the ids of its subgroups.
 */
@Serializable
data class GroupDto(
    @SerialName("id") val groupId: Int,
    @SerialName("name") val groupName: String? = null,
    val rule: String? = null,
    val min: Int? = null,
    val max: Int? = null,
    val subgroups: List<Int>? = null,
)
