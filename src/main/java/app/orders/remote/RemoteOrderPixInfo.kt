/*
 * Serializable Pix payment data that maps snake_case JSON keys such as qr_code_url onto
 * properties.
 */
package app.orders.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null when its key is missing.
 */
@Serializable
data class RemoteOrderPixInfo(
    @SerialName("qr_code") val qrCode: String? = null,
    @SerialName("qr_code_url") val qrCodeUrl: String? = null,
    @SerialName("expires_at") val expiresAt: String? = null,
    @SerialName("expires_in") val expiresIn: Int? = null,
)
