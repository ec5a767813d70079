/*
 * Supplies Clock2's current time as a TimeSpan of epoch milliseconds, taken from Joda-Time's
 * DateTime.now().
 */
package clock

import org.joda.time.DateTime
import app.timing2.Clock2
import app.timing2.TimeSpan
import kotlin.time.Duration.Companion.milliseconds

class DateTimeClock : Clock2 {

    override fun now() = DateTime.now().millis
        .milliseconds
        .let(::TimeSpan)
}
