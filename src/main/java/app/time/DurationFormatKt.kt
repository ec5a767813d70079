/*
 * Renders a Duration as a clock string: mm:ss under an hour and hh:mm:ss from an hour on, ignoring
 * the nanosecond part.
 */
package app.time

import kotlin.time.Duration

fun Duration.formatDuration(): String = toComponents { hours, minutes, seconds, _ ->
    val format = if (hours > 0) {
        "%02d:%02d:%02d"
    } else {
        "%02d:%02d"
    }

    if (hours > 0) format.format(hours, minutes, seconds)
    else format.format(minutes, seconds)
}
