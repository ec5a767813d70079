/*
 * Pix QR code payload with its expiry time, carried by OrderStage2.WaitingPayment.
 */
package app.order2

import org.joda.time.DateTime

data class OrderPixInfo(
    val qrCode: String,
    val expiresAt: DateTime,
    val expiresIn: Int
)
