/*
 * Turns an event DTO into Pix payment info, giving null unless the QR code and both expiry fields
 * are present.
 */
package app.orders.remote

import app.order2.OrderPixInfo
import mapper.Mapper
import org.joda.time.DateTime

class EventMapper : Mapper<EventDto, OrderPixInfo?> {
    override fun map(from: EventDto): OrderPixInfo? {
        // expiresAt must be an ISO-8601 string, since DateTime.parse throws on other formats.
        if (from.qrCode == null || from.expiresAt == null || from.expiresIn == null)
            return null
        return OrderPixInfo(
            qrCode = from.qrCode,
            expiresAt = DateTime.parse(from.expiresAt),
            expiresIn = from.expiresIn
        )
    }
}
