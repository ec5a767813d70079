/*
 * Serializable holder for the nullable payment form, read from the key payment_form.
 */
package app.orders.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RemoteOrderResumePayment(
    @SerialName("payment_form")
    val paymentForm: RemoteOrderResumePaymentForm?
)
