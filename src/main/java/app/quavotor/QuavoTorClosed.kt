/*
 * Event whose pixInfo and userCurrentTime are fixed by the caller and may be null; only
 * elapsedTime is computed, through getRemainingTime, on each read, and params come from
 * buildPaymentParams.
 */
package app.quavotor

import app.analytics3.AnalyticsEventUtils
import app.payment.PixInfo
import app.timing2.TimeSpan
import pix.PixPurchase

data class QuavoTorClosed(
    override val purchase: PixPurchase,
    override val pixInfo: PixInfo?,
    override val userCurrentTime: TimeSpan?
) : QuavoTorEvent {
    override val key = "remind_pix_closed"
    override val params get() = buildPaymentParams()
    override val isControlGroup get() = AnalyticsEventUtils.isControlGroup(this)
    override val elapsedTime get() = getRemainingTime()
}
