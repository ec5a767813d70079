package br.com.jalvirel.gastro.modules.foundation.ui.arch.compose

import androidx.compose.runtime.staticCompositionLocalOf
import transitions.EventParams

/**
 * Static local: a new value recomposes the whole provided subtree. Empty set when unprovided.
 */
val LocalFeatureDestinations = staticCompositionLocalOf<Set<EventParams<out Any>>> { emptySet() }
