/*
 * Serializable pair naming a partner and its identifier, read from external_id.
 */
package app.orders.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PartnerIntegration(
    val partner: String,
    @SerialName("external_id") val externalId: String,
)
