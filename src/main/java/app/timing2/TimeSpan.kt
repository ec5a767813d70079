package app.timing2

import kotlin.time.Duration

/**
 * A point in time as the duration since the epoch; analytics sinks send it as a date.
 */
data class TimeSpan(val value: Duration)
