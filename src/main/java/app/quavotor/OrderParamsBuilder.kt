/*
 * Builds the analytics parameters of a Pix payment event and works out how long its Pix code has
 * left. Remaining time needs both the code's expiry and the user's current time.
 */
package app.quavotor

import app.common.util.removeNullValues
import app.payment.PixInfo
import app.timing2.TimeSpan
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import org.joda.time.base.BaseDateTime

fun QuavoTorEvent.buildPaymentParams(): Map<String, Any> = mapOf(
    "order_id" to purchase.id,
    "pix_expires_in" to pixInfo?.expiresIn,
    "pix_expires_at" to pixInfo?.expiresAt?.let { TimeSpan(it.millis.milliseconds) },
    "pix_remaining_time_seconds" to elapsedTime?.inWholeSeconds,
    "user_current_time" to userCurrentTime,
).removeNullValues()

/**
 * Null when either time is missing. Example: expiry 10,000 ms and now 4,000 ms give 6 s; now
 * 12,000 ms gives zero, not -2 s.
 */
fun QuavoTorEvent.getRemainingTime(): Duration? {
    val expiresAt = pixInfo?.expiresAt ?: return null
    val now = userCurrentTime ?: return null
    // Never report a negative remaining time.
    return getRemaining(expiresAt, now).coerceAtLeast(Duration.ZERO)
}

private fun getRemaining(dateTime: BaseDateTime, now: TimeSpan): Duration =
    dateTime.millis.milliseconds - now.value

fun QuavoTorEvent.getUserCurrentTime(): TimeSpan? = null

fun QuavoTorEvent.getPixCharge(): PixInfo? = null
