/*
 * Turns Dates into readable relative phrases through string and plural resources, and also gives
 * age in whole years and pattern formatting. relativeTimeAgo and timeFromNow both measure the date
 * minus now. They send past dates to formatElapsedSeconds and pick a unit bucket for future ones.
 * Each private format helper converts seconds to one unit and passes that count both as the plural
 * quantity and as the format argument.
 */
package app.util

import android.content.Context
import android.text.format.DateUtils
import app.legacy.StringIds
import app.legacy.StyleIds
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import org.joda.time.DateTime
import org.joda.time.Years

/**
 * Counts whole calendar years between the date and today in the default time zone, so a birthday
 * later this year is not yet counted; a future date yields zero or a negative count.
 */
fun Date.yearsSince(): Int {
    val givenDate = DateTime(this).toLocalDate()
    val now = DateTime().toLocalDate()
    val age = Years.yearsBetween(givenDate, now)
    return age.years
}

/**
 * Returns empty text when there is no context. Future gaps under a day are spelled out in minutes
 * or hours; beyond a day the platform's abbreviated relative span, at day resolution, is used.
 */
fun Date.relativeTimeAgo(context: Context?): String {
    if (context == null) return ""

    val now = Date()
    // Positive means the date lies in the future.
    val millis = time - now.time

    return when {
        millis < 0 -> {
            formatElapsedSeconds(context, TimeUnit.MILLISECONDS.toSeconds(millis))
        }
        // Anything less than a minute ahead is shown with the count 1.
        millis < 60000 -> context.getString(StringIds.m0, "1")
        millis < 60000 * 60 -> context.getString(StringIds.m0, (millis / 60000).toString())
        // Splits the gap into hours and leftover minutes: 5,400,000 ms gives 1 hour and 30 minutes
        // and uses the two-argument plural, while an exact hour uses the hours-only plural.
        millis < 60000 * 60 * 24 -> {
            val hours = millis / (60 * 60000)
            val minutes = (millis % (60 * 60000)) / 60000

            if (minutes > 0) context.resources.getQuantityString(StyleIds.b, hours.toInt(), hours, minutes)
            else context.resources.getQuantityString(StyleIds.e, hours.toInt(), hours)
        }
        else -> {
            DateUtils.getRelativeTimeSpanString(
                time,
                now.time,
                DateUtils.DAY_IN_MILLIS,
                DateUtils.FORMAT_ABBREV_RELATIVE
            ).toString()
        }
    }
}

/**
 * Takes the absolute value so callers may pass negative (past) counts. Months and years are
 * approximated as 30 and 365 days, so 45 days gives 1 month and 400 days gives 1 year.
 */
private fun formatElapsedSeconds(context: Context, durationInSeconds: Long): String {
    val absSeconds = abs(durationInSeconds)
    return when {
        absSeconds < 60 -> context.getString(StringIds.w0)
        absSeconds < TimeUnit.HOURS.toSeconds(1) -> formatMinutesAgo(context, absSeconds)
        absSeconds < TimeUnit.DAYS.toSeconds(1) -> formatHoursAgo(context, absSeconds)
        absSeconds < TimeUnit.DAYS.toSeconds(30) -> formatDaysAgo(context, absSeconds)
        absSeconds < TimeUnit.DAYS.toSeconds(365) -> formatMonthsAgo(context, absSeconds)
        else -> formatYearsAgo(context, absSeconds)
    }
}

private fun formatDays(context: Context, seconds: Long): String {
    val days: Long = TimeUnit.SECONDS.toDays(seconds)
    return context.resources.getQuantityString(StyleIds.c, days.toInt(), days)
}

private fun formatDaysAgo(context: Context, seconds: Long): String {
    val days: Long = TimeUnit.SECONDS.toDays(seconds)
    return context.resources.getQuantityString(StyleIds.d, days.toInt(), days)
}

/**
 * Unlike relativeTimeAgo, this needs a non-null context and truncates to whole seconds first, so a
 * date less than a second in the past becomes 0 and gets the under-a-minute text. A date exactly
 * one day ahead still renders as 24 hours.
 */
fun Date.timeFromNow(context: Context): String {
    val now = Date().time
    val seconds = TimeUnit.MILLISECONDS.toSeconds(time - now)
    return when {
        seconds < 0 -> formatElapsedSeconds(context, seconds)
        seconds < 60 -> context.getString(StringIds.w0)
        seconds < TimeUnit.HOURS.toSeconds(1) -> formatMinutes(context, seconds)
        seconds <= TimeUnit.DAYS.toSeconds(1) -> formatHours(context, seconds)
        else -> formatDays(context, seconds)
    }
}

private fun formatHours(context: Context, seconds: Long): String {
    val hours = TimeUnit.SECONDS.toHours(seconds)
    return context.resources.getQuantityString(StyleIds.g, hours.toInt(), hours)
}

private fun formatHoursAgo(context: Context, seconds: Long): String {
    val hours: Long = TimeUnit.SECONDS.toHours(seconds)
    return context.resources.getQuantityString(StyleIds.f, hours.toInt(), hours)
}

private fun formatMinutes(context: Context, seconds: Long): String {
    val minutes: Long = TimeUnit.SECONDS.toMinutes(seconds)
    return context.resources.getQuantityString(StyleIds.h, minutes.toInt(), minutes)
}

private fun formatMinutesAgo(context: Context, seconds: Long): String {
    val minutes: Long = TimeUnit.SECONDS.toMinutes(seconds)
    return context.getString(StringIds.O0, minutes)
}

private fun formatMonthsAgo(context: Context, seconds: Long): String {
    val months: Long = TimeUnit.SECONDS.toDays(seconds) / 30
    return context.resources.getQuantityString(StyleIds.i, months.toInt(), months)
}

private fun formatYearsAgo(context: Context, seconds: Long): String {
    val years = TimeUnit.SECONDS.toDays(seconds) / 365
    return context.resources.getQuantityString(StyleIds.j, years.toInt(), years)
}

fun Date.formatDate(format: String): String = SimpleDateFormat(format, Locale.getDefault())
        .format(this)
