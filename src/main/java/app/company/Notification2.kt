/*
 * Base notification: subclasses supply the display text and a type id. Equality here matches
 * title, message and date against another notification or an API NotificationItem.
 */
package app.company

import app.api2.NotificationItem
import java.util.Date

abstract class Notification2 constructor(
    val id: String?,
    val title: String?,
    val message: String?,
    val date: Date?,
    var hasShowed: Boolean?
) {
    abstract fun buildText(): CharSequence

    abstract val type: Int

    override fun equals(other: Any?): Boolean {
        if (other is Notification2) {
            // id is not compared, and hasShowed counts only between two notifications.
            if (title == other.title && message == other.message && date == other.date && hasShowed == other.hasShowed) {
                return true
            }
        }
        if (other is NotificationItem) {
            if (title == other.payload?.data?.title && message == other.payload?.data?.message && date == other.date) {
                return true
            }
        }
        return false
    }

    /**
     * A constant hash keeps equal objects, including cross-type matches, hashing alike.
     */
    override fun hashCode(): Int {
        return 12
    }
}
