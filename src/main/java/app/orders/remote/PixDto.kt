/*
 * Serializable payment QR data: code, code URL and expiry as both a string and a number, read from
 * snake_case keys, all optional.
 */
package app.orders.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("br.com.jalvirel.gastro.modules.orders.data.remote.model.PixDto")
data class EventDto(
    @SerialName("qr_code") val qrCode: String? = null,
    @SerialName("qr_code_url") val qrCodeUrl: String? = null,
    @SerialName("expires_at") val expiresAt: String? = null,
    @SerialName("expires_in") val expiresIn: Int? = null
)
