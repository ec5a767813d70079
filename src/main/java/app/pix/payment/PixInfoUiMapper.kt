package app.pix.payment

import app.payment.PixInfo
import mapper.Mapper
import kotlin.ranges.coerceAtLeast
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import org.joda.time.DateTime

class PixInfoUiMapper : Mapper<PixInfo, UiPixInfo> {

    override fun map(from: PixInfo): UiPixInfo {
        // duration is measured against the clock at mapping time, e.g. expiring at 10:05:00 and
        // mapped at 10:04:30 gives 30 seconds. totalDuration is expiresIn taken as seconds, e.g. 300
        // gives 5 minutes.
        return UiPixInfo(
            code = from.qrCode,
            // Time left until expiration, never negative.
            duration = from.expiresAt
                .minus(DateTime.now().millis)
                .millis
                .milliseconds
                .coerceAtLeast(minimumValue = 0.milliseconds),
            totalDuration = from.expiresIn.seconds
        )
    }
}
