/*
 * Gson wrapper that nests a Notification2 under the JSON key data.
 */
package app.api2

import com.google.gson.annotations.SerializedName

class NotificationPayload {
    @field:SerializedName("data")
    var data: Notification2? = null
        private set
}
