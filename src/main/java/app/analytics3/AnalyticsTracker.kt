/*
 * Non-suspending counterpart of AnalyticsService's event, location, initialize and session calls,
 * without identify.
 */
package app.analytics3

import android.app.Activity
import android.content.Context

interface AnalyticsTracker {
    fun trackEvent(trackeable: Trackable)
    fun setLocation(lat: Double, lng: Double)
    fun initialize(token: String, context: Context)
    fun startSession(activity: Activity)
}
