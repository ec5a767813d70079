package app.orders.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All fields default to null, so payloads missing any key still decode.
 */
@Serializable
data class OrderPaymentDto(
    val id: String? = null,
    @SerialName("total_price") val totalPrice: Double? = null,
    val type: String? = null,
    @SerialName("payment_form") val paymentForm: RemoteOrderResumePaymentForm? = null,
    val coupon: RemoteCoupon? = null,
    val name: String? = null,
)
