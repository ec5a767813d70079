/*
 * Models a company notification: its text joins the company name and the message. Equality matches
 * another CompanyNotification or an API NotificationItem by company name, then defers to the base
 * checks.
 */
package app.company

import app.api2.NotificationItem
import app.legacy.DrawableIds
import java.util.Date

open class CompanyNotification(
    id: String?,
    title: String?,
    message: String?,
    date: Date?,
    hasShowed: Boolean?,
    private val companyName: String?,
    val companySlug: String?
) : Notification2(id, title, message, date, hasShowed) {
    override fun buildText(): CharSequence {
        return StringBuilder().apply {
            // Each present part gets a leading space that the final trim removes. Name Pizza with
            // no message gives Pizza, and both null give an empty string.
            companyName?.let {
                append(" $it")
            }
            message?.let {
                append(" $it")
            }
        }.toString().trim()
    }

    override val type: Int
        get() = DrawableIds.companyNotification

    override fun equals(other: Any?): Boolean {
        if (other is CompanyNotification) {
            if (companyName != other.companyName) {
                return false
            }
        } else if (other is NotificationItem) {
            if (companyName != other.payload?.data?.`object`?.name) {
                return false
            }
        } else {
            return false
        }
        return super.equals(other)
    }
}
