/*
 * Coupon reference serialized as an object holding only its string id.
 */
package checkout.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CheckoutCouponDto(
    @SerialName("id") val id: String
)
