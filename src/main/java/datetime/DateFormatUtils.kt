/*
 * Formats Joda DateTime values, by default as day/month/year followed by hour:minute.
 */
package datetime

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

private val dateTimeFormatter = DateTimeFormat.forPattern("dd/MM/yyyy 'às' HH:mm")
private val timeFormatter = DateTimeFormat.forPattern("HH:mm")

/**
 * The device's default zone is applied at print time, so the output follows that zone rather than
 * the DateTime's own zone.
 */
fun DateTime.formatDateTime(formatter: DateTimeFormatter = dateTimeFormatter): String =
    formatter.withZone(DateTimeZone.getDefault()).print(this)
