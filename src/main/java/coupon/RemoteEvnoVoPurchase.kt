/*
 * Decoded purchase with a required id. payment_method and status default to null, and
 * toPaymentInfo then yields null for the Pix info.
 */
package coupon

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("br.com.jalvirel.gastro.modules.coupon.data.model.RemoteEvnoVoPurchase")
data class RemoteEvnoVoPurchase(
        val id: String,
        @SerialName("payment_method")
        val paymentMethod: RemotePaymentMethod? = null,
        val status: String? = null)
