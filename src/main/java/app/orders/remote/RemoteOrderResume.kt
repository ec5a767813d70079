/*
 * Maps an order summary from JSON, taking id from key _id or id.
 */
package app.orders.remote

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.json.JsonNames

/**
 * id, status, stage and payment have no default, so with a default Json config each key must be
 * present.
 */
@Serializable
data class RemoteOrderResume(
	@SerialName("_id")
	@JsonNames("id")
	val id: String,
	val status: String,
	val company: RemoteOrderResumeCompany? = null,
	val stage: String,
	val payment: RemoteOrderResumePayment?,

	@SerialName("cancellation_description")
	val cancellationReason: String? = null,
)
