package pix.status

import app.order2.OrderPixInfo
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import mapper.Mapper
import org.joda.time.DateTime

/**
 * An order's Pix code as the payment screen shows it: remainingTime counts down from totalTime.
 */
data class PixInfoUi(
    val qrCode: String,
    val remainingTime: Duration,
    val totalTime: Duration
) {
    // The code can still be paid while time is left.
    val isAvailable: Boolean
        get() = remainingTime > Duration.ZERO
}

object StatusMapper : Mapper<OrderPixInfo, PixInfoUi> {
    // The remaining time is measured against the clock at mapping time and never negative.
    override fun map(from: OrderPixInfo): PixInfoUi = PixInfoUi(
        qrCode = from.qrCode,
        remainingTime = (from.expiresAt.millis - DateTime.now().millis).milliseconds
            .coerceAtLeast(Duration.ZERO),
        totalTime = from.expiresIn.seconds
    )
}
