package app.analytics3

import android.app.Activity
import android.content.Context

interface AnalyticsService {
    suspend fun identify(identification: UserIdentification)
    suspend fun trackEvent(trackeable: Trackable)
    // A service that has no use for a session, a location or the push token keeps these no-ops.
    suspend fun startSession(activity: Activity) {}
    suspend fun setLocation(lat: Double, lng: Double) {}
    suspend fun initialize(token: String, context: Context) {}
    /**
     * Tells services apart by the Destination they report to.
     */
    val id: Destination
}
