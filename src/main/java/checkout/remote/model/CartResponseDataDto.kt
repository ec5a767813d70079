/*
 * Describes the cart payload decoded from JSON with kotlinx.serialization. Each property is
 * nullable and defaults to null, so a missing key decodes to null rather than failing, and
 * snake_case keys map to camelCase properties.
 */
package checkout.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("br.com.jalvirel.gastro.modules.checkout.data.remote.model.CartResponseDataDto")
data class CartResponseDataDto(
    @SerialName("sub_total")
    val subTotal: Double? = null,
    val total: Double? = null,
    val products: List<ProductDto>? = null,
    @SerialName("line_items")
    val lineItems: List<LineItemDto>? = null,
    @SerialName("checkout_button")
    val checkoutButton: CheckoutButtonDto? = null,
    val coupon: CouponDataDto? = null,
    @SerialName("delivery_methods")
    val deliveryMethods: List<DeliveryMethodDataDto>? = null,
    @SerialName("payment_methods")
    val paymentMethods: List<PaymentMethodDataDto>? = null,
    @SerialName("product_suggestions")
    val suggestions: List<ProductSuggestionDto>? = null,
    val meliuz: MeliuzDto? = null,
    @SerialName("free_delivery_info")
    val freeDeliveryInfo: RemoteFreeDeliveryInfo? = null,
    @SerialName("invoice_document")
    val invoiceDocument: InvoiceDocumentDataDto? = null,
)
