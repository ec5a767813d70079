package dates

import java.time.OffsetDateTime
import java.util.Date

/** Reads the ISO-8601 timestamps of the driver-tracking JSON. */
object DateParser {
    /** An empty, missing or unreadable value gives null. */
    @JvmStatic
    fun parse(value: String?): Date? {
        if (value.isNullOrBlank()) return null
        return runCatching { Date.from(OffsetDateTime.parse(value).toInstant()) }.getOrNull()
    }
}
