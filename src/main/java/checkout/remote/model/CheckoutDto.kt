/*
 * Holds the serializable JSON body of a checkout request; delivery, payment, company, products and
 * line items are required, while the other parts may be null.
 */
package checkout.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CheckoutDto(
    @SerialName("campaign_data")
    val campaignData: CampaignDataDto? = null,
    @SerialName("welvalor_sessionid")
    val welvaLorSessionId: String? = null,
    @SerialName("company_uuid")
    val companyId: String,
    @SerialName("invoice_document_number") val invoiceDocumentNumber: String? = null,
    val coupon: CouponDto? = null,
    @SerialName("delivery_form")
    val delivery: DeliveryFormDto,
    @SerialName("payment_form")
    val payment: PaymentFormDto,
    val products: List<ProductDto>,
    @SerialName("line_items")
    val lineItems: List<LineItemDto>,
    val meliuz: CheckoutMeliuzDto? = null
)
