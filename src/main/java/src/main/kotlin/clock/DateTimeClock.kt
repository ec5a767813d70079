package clock

import org.joda.time.DateTime
import timing.Clock
import app.timing2.TimeSpan
import kotlin.time.Duration.Companion.milliseconds

/**
 * now() returns wall-clock epoch milliseconds as a TimeSpan, so device clock changes move it.
 */
class DateTimeClock : Clock {

    override fun now() = DateTime.now().millis
        .milliseconds
        .let(::TimeSpan)
}
