/*
 * Serializable cart options payload: company is required, while coupon, delivery, payment and
 * invoice document default to null and use snake_case JSON keys.
 */
package checkout.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("br.com.jalvirel.gastro.modules.checkout.data.remote.model.CartResponseOptionsDto")
data class CartResponseOptionsDto(
    val company: CompanyDto,
    val coupon: CouponDto? = null,
    @SerialName("delivery_method")
    val deliveryMethod: DeliveryMethodDto? = null,
    @SerialName("payment_method")
    val paymentMethod: PaymentMethodDto? = null,
    @SerialName("invoice_document")
    val invoiceDocument: String? = null,
)
