package app.payment

import app.order2.OrderPixInfo
import org.joda.time.DateTime

/**
 * Represents the used pix information on the payment process.
 */
data class PixInfo(
        val qrCode : String,
        val expiresAt: DateTime,
        val expiresIn : Int,
) {

    /**
     * Copies the three fields unchanged; expiresAt and expiresIn are not cross-checked.
     */
    constructor(
            orderPixInfo: OrderPixInfo,
    ) : this(
            qrCode = orderPixInfo.qrCode,
            expiresAt = orderPixInfo.expiresAt,
            expiresIn = orderPixInfo.expiresIn
    )
}
