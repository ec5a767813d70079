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
    val method: Method? = null,
    val total: Double? = null,
) {
    /** How the order is paid: its type, the amount handed over (cash with change) and the card's name. */
    @Serializable
    data class Method(val type: String? = null, val amount: Double? = null, val details: Details? = null)

    @Serializable
    data class Details(
        @SerialName("machine_name") val machineName: String? = null,
        @SerialName("online_name") val onlineName: String? = null,
    )
}
