/*
 * Serializable free-delivery data: target_amount and missing_amount are required snake_case keys,
 * while progress may be absent.
 */
package checkout.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RemoteFreeDeliveryInfo(
        val progress: Float? = null,
        @SerialName("target_amount") val targetAmount: Double,
        @SerialName("missing_amount") val missingAmount: Double
)
