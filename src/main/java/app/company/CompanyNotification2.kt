/*
 * Company notification of type DrawableIds.COMPANY whose text is the company name followed by the
 * message, with null parts skipped. It equals a CompanyNotification2 or NotificationItem carrying
 * the same company name, provided Notification2's equals also holds.
 */
package app.company

import app.api2.NotificationItem
import app.legacy.DrawableIds
import java.util.Date

class CompanyNotification2(
    _id: String?,
    _title: String?,
    _message: String?,
    _date: Date?,
    _hasShowed: Boolean?,
    private val companyName: String?
) : Notification2(_id, _title, _message, _date, _hasShowed) {

    override val type: Int
        get() = DrawableIds.COMPANY

    override fun buildText(): CharSequence {
        val text = StringBuilder()
        companyName?.let { text.append(" $it") }
        message?.let { text.append(" $it") }
        // Each part gets a leading space that trim removes: a null name and message "Ready" gives
        // "Ready".
        return text.toString().trim()
    }

    override fun equals(other: Any?): Boolean {
        // compares the company name with the other notification's company name
        if (other !is CompanyNotification2 || companyName != other.companyName) {
            // A null name here matches a NotificationItem with no payload, because the safe-call
            // chain yields null.
            if (other !is NotificationItem) return false
            if (companyName != other.payload?.data?.`object`?.companyName) return false
        }

        if (super.equals(other)) {
            return true
        }

        return false
    }
}
