/*
 * Delivery details of an order, decoded from JSON with kotlinx.serialization.
 */
package app.orders.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so a JSON object without some keys still decodes.
 */
@Serializable
data class RemoteOrderDeliveryForm(
    val method: String? = null,
    @SerialName("estimated_time") val estimatedTime: Int? = null,
    val price: Float? = null,
    val address: String? = null,
    val lat: Double? = null,
    val lng: Double? = null,
)
