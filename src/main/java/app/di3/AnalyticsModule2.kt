package app.di3

import app.analytics3.AnalyticsTracker
import br.com.jalvirel.gastro.modules.analytics.AnalyticsManager

/**
 * Exposes the analytics manager as the app's analytics tracker.
 */
interface AnalyticsModule2 {

    /**
     * This hands back the same AnalyticsManager instance, which only compiles while
     * AnalyticsManager implements AnalyticsTracker.
     */
    companion object AnalyticsTrackerProvider {
        fun provideAnalyticsTracker(
            tracker: AnalyticsManager
        ): AnalyticsTracker {
            return tracker
        }
    }
}
