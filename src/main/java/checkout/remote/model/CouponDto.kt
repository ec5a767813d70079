/*
 * Coupon reference in which id and code both default to null, so either may be absent.
 */
package checkout.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class CouponDto(val id: String? = null, val code: String? = null)
