/*
 * Copies a parameter map and turns each TimeSpan value into a Date of its whole milliseconds since
 * the epoch, e.g. 1.5 s becomes Date(1500); other values pass through unchanged.
 */
package analytics.clevertap

import app.timing2.TimeSpan
import mapper.Mapper
import java.util.Date

class DurationToDateMapper : Mapper<Map<String, Any>, Map<String, Any>> {

  override fun map(from: Map<String, Any>): Map<String, Any> {
    return mutableMapOf<String, Any>().also { map ->
      from.forEach { (key, value) ->
        map[key] = when (value) {
          is TimeSpan -> Date(value.value.inWholeMilliseconds)
          else -> value
        }
      }
    }
  }
}
