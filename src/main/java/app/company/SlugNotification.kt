/*
 * Models a notification that points at a slug: its text is the message followed by the
 * notification name. Equality matches that name against another SlugNotification or a
 * NotificationItem's companyName, then the base checks.
 */
package app.company

import app.api2.NotificationItem
import app.legacy.DrawableIds
import java.util.Date

open class SlugNotification(
    id: String?,
    title: String?,
    message: String?,
    date: Date?,
    hasShowed: Boolean?,
    private val notificationName: String?,
    val slug: String?
) :
    Notification2(id, title, message, date, hasShowed) {
    override fun buildText(): CharSequence =
        StringBuilder().apply {
            // Message comes first here, so message New dishes at with name Cafe gives New dishes
            // at Cafe.
            message?.let { append(it) }
            notificationName?.let {
                append(" $it")
            }
        }.toString().trim()

    override val type: Int
        get() = DrawableIds.slugNotification

    /**
     * slug is not part of equality.
     */
    override fun equals(other: Any?): Boolean {
        if (other is SlugNotification) {
            if (notificationName != other.notificationName) {
                return false
            }
        } else if (other is NotificationItem) {
            if (notificationName != other.payload?.data?.`object`?.companyName) {
                return false
            }
        } else {
            return false
        }
        return super.equals(other)
    }
}
