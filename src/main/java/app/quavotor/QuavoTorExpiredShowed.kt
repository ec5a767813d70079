/*
 * Unlike its sibling events, this one requires non-null pixInfo and userCurrentTime at
 * construction; elapsedTime is still recomputed by getRemainingTime on each read and params come
 * from buildPaymentParams.
 */
package app.quavotor

import app.analytics3.AnalyticsEventUtils
import app.payment.PixInfo
import app.timing2.TimeSpan
import pix.PixPurchase

data class QuavoTorExpiredShowed(
    override val purchase: PixPurchase,
    override val pixInfo: PixInfo,
    override val userCurrentTime: TimeSpan
) : QuavoTorEvent {
    override val key = "remind_pix_expired_showed"
    override val params get() = buildPaymentParams()
    override val isControlGroup get() = AnalyticsEventUtils.isControlGroup(this)
    override val elapsedTime get() = getRemainingTime()
}
