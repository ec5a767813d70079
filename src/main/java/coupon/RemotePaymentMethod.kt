/*
 * Describes a payment method by name, with PIX details present only when the JSON includes them.
 */
package coupon

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName( "br.com.jalvirel.gastro.modules.coupon.data.model.RemotePaymentMethod" )
data class RemotePaymentMethod(

    val method: String,

    val pix: PaymentMethodDetails? = null)
