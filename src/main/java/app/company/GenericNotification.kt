/*
 * Models a plain notification whose text is only its trimmed message.
 */
package app.company

import app.legacy.DrawableIds
import java.util.Date

open class GenericNotification(
    id: String?,
    title: String?,
    message: String?,
    date: Date?,
    hasShowed: Boolean?
) :
    Notification2(id, title, message, date, hasShowed) {
    /**
     * A null message gives an empty string, and the leading empty literal adds nothing.
     */
    override fun buildText(): CharSequence =
        "" +
                "${message ?: ""}".trim()

    override val type: Int
        get() = DrawableIds.genericNotification
}
