package app.api2

import app.json.JsonField

class Notification2 {
    @field:JsonField("type")
    var type: String? = null
        private set

    @field:JsonField("title")
    var title: String? = null
        private set

    @field:JsonField("message")
    var message: String? = null
        private set

    /**
     * Backticks are needed because object is a Kotlin keyword.
     */
    @field:JsonField("object")
    var `object`: NotificationObject? = null
        private set
}
