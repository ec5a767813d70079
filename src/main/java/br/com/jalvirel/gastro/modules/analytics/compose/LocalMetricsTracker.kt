/*
 * Composition local for the analytics tracker, null unless a provider supplies one.
 */
package br.com.jalvirel.gastro.modules.analytics.compose

import androidx.compose.runtime.staticCompositionLocalOf
import app.analytics3.AnalyticsTracker

internal val LocalMetricsTracker =
    staticCompositionLocalOf<AnalyticsTracker?> {
        null // default value
    }
