package coupon

import app.payment.PixInfo
import org.joda.time.DateTime

fun RemoteEvnoVoPurchase.toPaymentInfo(): PixInfo? {
    return this.buildPaymentInfo()
}

// Returns null unless every payment detail needed for the Pix info is present.
private fun RemoteEvnoVoPurchase.buildPaymentInfo(): PixInfo? {
    val paymentDetails = this.paymentMethod?.pix ?: return null
    // Each elvis return leaves the whole function before the constructor runs, so a partial
    // PixInfo is never built.
    return PixInfo(
            qrCode = paymentDetails.qrCode ?: return null,
            expiresAt = DateTime(paymentDetails.expiresAt ?: return null),
            expiresIn = paymentDetails.expiresIn ?: return null
    )
}
