package app.api2

import app.json.JsonField

/**
 * Wraps the notification under the "data" key. Null by default.
 */
class NotificationPayload {
    @field:JsonField("data")
    var data: Notification2? = null
        private set
}
