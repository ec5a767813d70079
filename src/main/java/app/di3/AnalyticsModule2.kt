package app.di3

import app.analytics3.AnalyticsTracker
import br.com.jalvirel.gastro.modules.analytics.MultipleTrackersTracker

/**
 * Exposes the analytics manager as the app's analytics tracker.
 */
interface AnalyticsModule2 {

    /**
     * This hands back the same MultipleTrackersTracker instance, which
     * is an AnalyticsTracker.
     */
    companion object AnalyticsTrackerProvider {
        fun provideAnalyticsTracker(
            tracker: MultipleTrackersTracker
        ): AnalyticsTracker {
            return tracker
        }
    }
}
