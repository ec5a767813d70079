/*
 * Holds one order as decoded from JSON by kotlinx.serialization, with nested company, payment,
 * product, delivery, tracking and evaluation objects. Snake_case JSON keys are mapped onto
 * camelCase properties, and timestamps and status values stay as raw strings.
 */
package app.orders.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a payload that omits a key or sends an
 * explicit null still decodes. Callers must null-check each field before use.
 */
@Serializable
data class RemoteOrder(
    val id: String? = null,
    val code: String? = null,
    @SerialName("created_at") val createdAt: String? = null,
    @SerialName("ready_at") val readyAt: String? = null,
    @SerialName("confirmed_at") val confirmedAt: String? = null,
    @SerialName("concluded_at") val concludedAt: String? = null,
    @SerialName("estimated_date") val estimatedDate: String? = null,
    val status: String? = null,
    val stage: String? = null,
    val company: RemoteCompany? = null,
    val payment: OrderPaymentDto? = null,
    val products: List<RemoteOrderProduct>? = null,
    @SerialName("cancellation_reason") val cancellationReason: String? = null,
    @SerialName("cancellation_description") val cancellationDescription: String? = null,
    @SerialName("refund_description") val refundDescription: String? = null,
    @SerialName("delivery_form") val deliveryForm: RemoteOrderDeliveryForm? = null,
    @SerialName("tracking_info") val tracking: TrackingDto? = null,
    @SerialName("evaluation_info") val evaluationInfo: EvaluationInfo? = null,
    @SerialName("line_items") val lineItems: List<LineItemDto>? = null,
    @SerialName("partner_integration") val partnerIntegration: PartnerIntegration? = null,
)
