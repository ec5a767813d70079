/*
 * Declares the contract for recording profile and event JSON, building an EventQueue batch from a
 * previous queue, reading settings and flushing the queue.
 */
package analytics2

import android.content.Context
import com.clevertap.android.sdk.events.EventGroup
import org.json.JSONObject

interface AnalyticsTracker {
    fun recordProfile(context: Context, event: JSONObject)
    fun recordEvent(context: Context, event: JSONObject, type: Int)
    fun buildQueue(context: Context, batchSize: Int, previousQueue: EventQueue, eventGroup: EventGroup): EventQueue?
    fun getSettings(context: Context): AnalyticsSettings?
    fun flushQueue(context: Context)
}
