/*
 * Contract for the remind_pix events: each Trackable carries its purchase plus optional time,
 * elapsed duration and charge info.
 */
package app.quavotor

import app.analytics3.Trackable
import app.payment.PixInfo
import app.timing2.TimeSpan
import kotlin.time.Duration
import pix.PixPurchase

interface QuavoTorEvent : Trackable {
    val purchase: PixPurchase
    val userCurrentTime: TimeSpan?
    val elapsedTime: Duration?
    val pixInfo: PixInfo?
}
