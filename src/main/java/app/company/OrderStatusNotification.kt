/*
 * Order status notification of type DrawableIds.ORDER_STATUS whose text is the trimmed message, or
 * an empty string when the message is null. Equality needs Notification2's equals first, then a
 * matching status and order id.
 */
package app.company

import app.api2.NotificationItem
import app.legacy.DrawableIds
import java.util.Date

open class OrderStatusNotification(
    _id: String?,
    _title: String?,
    _message: String?,
    _date: Date?,
    _hasShowed: Boolean?,
    private var status: String?,
    val orderId: String?
) : Notification2(_id, _title, _message, _date, _hasShowed) {

    override val type: Int
        get() = DrawableIds.ORDER_STATUS

    override fun buildText(): CharSequence {
        var text = ""
        text += message ?: ""
        text = text.trim()
        return text
    }

    override fun equals(other: Any?): Boolean {
        if (super.equals(other)) {
            if (other is OrderStatusNotification && other.status == status && other.orderId == orderId) {
                return true
            }
            // An OrderStatusNotification with a different status or id also ends up here and is
            // rejected unless it is also a NotificationItem; a missing payload matches only null
            // status and id.
            if (other !is NotificationItem) return false
            if (other.payload?.data?.`object`?.status != status) return false
            if (other.payload?.data?.`object`?.id != orderId) return false
            return true
        }

        return false
    }
}
