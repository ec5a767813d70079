/*
 * Formats Joda DateTime values as text in the device's default time zone using fixed day, month
 * and year patterns.
 */
package app.util2

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

private val DATE_FORMAT = DateTimeFormat.forPattern("dd/MM/yyyy")
private val DATE_TIME_FORMAT = DateTimeFormat.forPattern("dd/MM/yyyy 'às' HH:mm")
private val TIME_FORMAT = DateTimeFormat.forPattern("HH:mm")

fun DateTime.formatDate(): String {
    // withZone shifts the instant before printing, so 01:00 UTC prints as the previous day in a
    // zone three hours behind.
    return DATE_FORMAT.withZone(DateTimeZone.getDefault()).print(this)
}

fun DateTime.formatDateWith(formatter: DateTimeFormatter): String {
    return formatter.withZone(DateTimeZone.getDefault()).print(this)
}
