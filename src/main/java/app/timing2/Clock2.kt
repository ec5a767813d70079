package app.timing2

/** Tells the current time (clock.DateTimeClock). */
interface Clock2 {
    fun now(): TimeSpan
}
