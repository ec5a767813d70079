/*
 * Gson model of one stored notification: when it was sent, its payload, and flags for deleted and
 * shown.
 */
package app.api2

import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * NotificationItem
 */
class NotificationItem
/**
 * The private id, sendType, deleted and showed fields are not read within this class. Both flags
 * default to false when the item is built from Kotlin.
 */
constructor(
        @field:SerializedName("id")
        private var id: String? = null,
        @field:SerializedName("date")
        val date: Date? = null,
        @field:SerializedName("payload")
        val payload: NotificationPayload? = null,
        @field:SerializedName("sendType")
        private var sendType: String? = null,
        @field:SerializedName("deleted")
        private var deleted: Boolean = false,
        @field:SerializedName("showed")
        private var showed: Boolean = false
)
