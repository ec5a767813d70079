package app.ui.model

/**
 * Both durations are in milliseconds; no range is enforced here.
 */
interface UiMetrics {
    val count: Int
    val durationMillis: Long
    val delayMillis: Long
}
