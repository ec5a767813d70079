/*
 * Serializable coupon pairing a code with a Float discount, both optional.
 */
package app.orders.remote

import kotlinx.serialization.Serializable

@Serializable
data class RemoteCoupon(
    val code: String? = null,
    val discount: Float? = null
)
