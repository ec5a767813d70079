/*
 * Holds the tracking UUID read from the "tracking_uuid" key, null when absent.
 */
package app.orders.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TrackingDto(
    @SerialName("tracking_uuid")
    val uuid: String? = null
)
