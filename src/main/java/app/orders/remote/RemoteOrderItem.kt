/*
 * Describes one order as decoded from JSON, with nested company, payment, delivery-form and
 * partner-integration objects read from their snake_case keys.
 */
package app.orders.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a null default, so a sparse JSON object still decodes; the
 * created_at and ready_at timestamps are kept as raw strings.
 */
@Serializable
data class RemoteOrderItem(
    val id: String? = null,
    val code: String? = null,
    val status: String? = null,
    val stage: String? = null,
    @SerialName("created_at") val createdAt: String? = null,
    @SerialName("ready_at") val readyAt: String? = null,
    @SerialName("cancellation_reason") val cancellationReason: String? = null,
    val company: RemoteCompany? = null,
    val payment: OrderPaymentDto? = null,
    @SerialName("delivery_form") val deliveryForm: RemoteOrderDeliveryForm? = null,
    @SerialName("partner_integration") val partnerIntegration: PartnerIntegration? = null,
)
