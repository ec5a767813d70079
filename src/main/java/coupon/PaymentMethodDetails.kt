/*
 * Holds the optional QR code text, QR code URL and expiry values that RemotePaymentMethod carries
 * in its pix field.
 */
package coupon

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so an empty JSON object decodes to an instance with all four
 * unset; expiresAt stays raw text and is never parsed here.
 */
@Serializable
@SerialName( "br.com.jalvirel.gastro.modules.coupon.data.model.RemotePixInfo" )
data class PaymentMethodDetails(

    @Suppress( "PropertyName" )
    @SerialName( value = "qr_code" )
    var qrCode: String? = null,

    @Suppress( "PropertyName" )
    @SerialName( value = "qr_code_url" )
    var qrCodeUrl: String? = null,

    @Suppress( "PropertyName" )
    @SerialName( value = "expires_at" )
    var expiresAt: String? = null,

    @Suppress( "PropertyName" )
    @SerialName( value = "expires_in" )
    var expiresIn: Int? = null
) {

    // String form carries the remote model's name
    override fun toString() =
        "RemotePixInfo(qrCode=$qrCode, qrCodeUrl=$qrCodeUrl, expiresAt=$expiresAt, expiresIn=$expiresIn)"

}
