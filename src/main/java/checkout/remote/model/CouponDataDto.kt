/*
 * Coupon settings model in which every field is optional and defaults to null.
 */
package checkout.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CouponDataDto(
    @SerialName("is_enabled") val isEnabled: Boolean? = null,
    val code: String? = null,
    val type: String? = null,
    @SerialName("much_plus") val muchPlus: MuchPlusDto? = null
)
