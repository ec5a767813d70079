/*
 * Handles each incoming push by sending its data map to the analytics tracker as a
 * NotificationReceived event.
 */
package app.push

import android.content.Context
import app.analytics3.AnalyticsTracker
import br.com.jalvirel.gastro.modules.push.PushHandler

class AppMetricsPushHandler(private val appMetricsTracker: AnalyticsTracker) : PushHandler {
    override fun handleMessage(context: Context, data: Map<String, String>) {
        appMetricsTracker.trackEvent(NotificationReceived(data))
    }
}
