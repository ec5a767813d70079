package br.com.jalvirel.gastro.modules.analytics

import app.analytics3.AbTest
import app.analytics3.AbTestSource
import app.analytics3.AnalyticsTracker
import app.analytics3.VariantProvider

class AbTestManagerImpl(
    val appMetricsTracker: AnalyticsTracker,
    override val testVariantSolver: VariantProvider,
) : AbTestSource {
    override suspend fun startTest(test: String): Boolean {
        // No variant means nothing is tracked and the test reports as not started.
        val variant = testVariantSolver.getVariant(test) ?: return false
        return trackTest(AbTest(test, variant))
    }

    /**
     * Returns true whenever trackEvent returns; it does not confirm delivery.
     */
    override suspend fun trackTest(test: AbTest): Boolean {
        appMetricsTracker.trackEvent(test)
        return true
    }
}
