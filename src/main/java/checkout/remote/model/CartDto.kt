/*
 * Models a cart for kotlinx.serialization; each property is nullable with a null default, so
 * absent keys decode as null.
 */
package checkout.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("br.com.jalvirel.gastro.modules.checkout.data.remote.model.CartDto")
data class CartDto(
    val id: String? = null,
    val company: CompanyDto? = null,
    val products: List<ProductDto>? = null,
    val coupon: CouponDto? = null,
    @SerialName("delivery_method")
    val deliveryMethod: DeliveryMethodDto? = null,
    @SerialName("payment_method")
    val paymentMethod: PaymentMethodDto? = null,
    @SerialName("invoice_document")
    val invoiceDocument: String? = null,
)
