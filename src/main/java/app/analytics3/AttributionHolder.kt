/*
 * Stores and returns a UserAttribution, which may be null, and registers trackers.
 */
package app.analytics3

interface AttributionHolder {
    fun getAttribution(): UserAttribution?
    fun registerTracker(appMetricsTracker: AnalyticsTracker)
    fun setAttribution(attribution: UserAttribution)
}
