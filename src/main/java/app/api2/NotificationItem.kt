package app.api2

import java.util.Date
import app.json.JsonField

/**
 * NotificationItem
 */
class NotificationItem
/**
 * deleted and showed default to false, not null. The "sendType" key is camelCase, unlike the
 * others.
 */
constructor(
        @field:JsonField("id")
        private var id: String? = null,
        @field:JsonField("date")
        val date: Date? = null,
        @field:JsonField("payload")
        val payload: NotificationPayload? = null,
        @field:JsonField("sendType")
        private var sendType: String? = null,
        @field:JsonField("deleted")
        private var deleted: Boolean = false,
        @field:JsonField("showed")
        private var showed: Boolean = false
)
