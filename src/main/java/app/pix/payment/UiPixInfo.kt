package app.pix.payment

import kotlin.time.Duration

/**
 * The Pix QR code as shown while payment is awaited: duration is the time left, totalDuration the
 * code's whole validity.
 */
data class UiPixInfo(
    val code: String,
    val duration: Duration,
    val totalDuration: Duration
) {
    // The code can be shown and copied once it has arrived.
    val isReady: Boolean
        get() = code.isNotEmpty()
}
