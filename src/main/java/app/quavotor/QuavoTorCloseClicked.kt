/*
 * Event built from the purchase alone: userCurrentTime, elapsedTime and pixInfo are each derived
 * from it through helper functions every time they are read, so they reflect the state at read
 * time.
 */
package app.quavotor

import app.analytics3.AnalyticsEventUtils
import pix.PixPurchase

data class QuavoTorCloseClicked(override val purchase: PixPurchase) : QuavoTorEvent {
    override val key = "remind_pix_close_clicked"
    override val params get() = buildPaymentParams()
    override val isControlGroup get() = AnalyticsEventUtils.isControlGroup(this)
    override val userCurrentTime get() = getUserCurrentTime()
    override val elapsedTime get() = getRemainingTime()
    override val pixInfo get() = getPixCharge()
}
