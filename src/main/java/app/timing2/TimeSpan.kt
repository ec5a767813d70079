package app.timing2

import kotlin.time.Duration

/** A point in time as the span since the epoch (see clock.DateTimeClock). */
data class TimeSpan(val value: Duration)
