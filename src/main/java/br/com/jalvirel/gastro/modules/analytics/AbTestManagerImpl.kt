/*
 * Answers A/B test checks by resolving a key to a variant and reporting each checked test to the
 * tracker before returning.
 */
package br.com.jalvirel.gastro.modules.analytics

import app.analytics3.AbTest
import app.analytics3.AbTestSource
import app.analytics3.AnalyticsTracker
import app.analytics3.VariantProvider

class AbTestManagerImpl(
    val appMetricsTracker: AnalyticsTracker,
    override val variantProvider: VariantProvider,
) : AbTestSource {
    override suspend fun isTestEnabled(abTestKey: String): Boolean {
        // No variant means false, and nothing is tracked.
        val variant = variantProvider.getVariant(abTestKey) ?: return false
        return isTestEnabled(AbTest(abTestKey, variant))
    }

    override suspend fun isTestEnabled(test: AbTest): Boolean {
        appMetricsTracker.trackEvent(test)
        return true
    }
}
