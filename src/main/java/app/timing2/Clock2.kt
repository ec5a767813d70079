package app.timing2

/**
 * Tells the current time.
 */
interface Clock2 {
    fun now(): TimeSpan
}
