/*
 * Keeps the latest UserAttribution in memory and reports each new one to the registered analytics
 * tracker as a UserAttributionEvent.
 */
package app.attribution

import app.analytics3.AnalyticsTracker
import app.analytics3.AttributionHolder
import app.analytics3.UserAttribution

class AttributionTracker : AttributionHolder {

    private var currentAttribution: UserAttribution? = null
    private var tracker: AnalyticsTracker? = null

    override fun getAttribution(): UserAttribution? = currentAttribution

    override fun registerTracker(appMetricsTracker: AnalyticsTracker) {
        tracker = appMetricsTracker
    }

    override fun setAttribution(attribution: UserAttribution) {
        currentAttribution = attribution
        // If setAttribution runs before registerTracker, the value is stored but no event is sent,
        // and a later registration does not replay it.
        tracker?.trackEvent(UserAttributionEvent(attribution))
    }
}
