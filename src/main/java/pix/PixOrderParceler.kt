/*
 * Writes a PixOrder to a Parcel and reads it back by hand; create has to read fields in exactly
 * the order write puts them.
 */
package pix

import android.os.Parcel
import app.order2.OrderPixInfo
import app.pix.order.PixOrder
import org.joda.time.DateTime

object PixOrderParceler {

    fun create(parcel: Parcel): PixOrder = with(parcel) {
        // The order id must be present or readString()!! throws. The QR code string also serves as
        // a marker: when it is null, no expiry values follow; otherwise expiry millis and
        // expiresIn are read next.
        PixOrder(
            orderId = readString()!!,
            orderPixInfo = readString()?.let { qrCode ->
                OrderPixInfo(
                    qrCode = qrCode,
                    expiresAt = DateTime(readLong()),
                    expiresIn = readInt()
                )
            }
        )
    }

    fun PixOrder.write(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        // Without pix info only a null string is written, and create reads that back as a missing
        // orderPixInfo.
        orderPixInfo?.run {
            parcel.writeString(qrCode)
            parcel.writeLong(expiresAt.millis)
            parcel.writeInt(expiresIn)
        } ?: parcel.writeString(null)
    }
}
