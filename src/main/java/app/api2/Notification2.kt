/*
 * Gson model of a notification's type, title, message and attached NotificationObject. The
 * property object needs backticks because object is a Kotlin keyword.
 */
package app.api2

import com.google.gson.annotations.SerializedName

class Notification2 {
    @field:SerializedName("type")
    var type: String? = null
        private set

    @field:SerializedName("title")
    var title: String? = null
        private set

    @field:SerializedName("message")
    var message: String? = null
        private set

    @field:SerializedName("object")
    var `object`: NotificationObject? = null
        private set
}
