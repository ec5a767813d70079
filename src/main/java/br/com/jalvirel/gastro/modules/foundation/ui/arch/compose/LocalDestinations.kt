/*
 * Exposes a composition-wide set of feature destinations; readers see an empty set when nothing
 * provides one.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.arch.compose

import androidx.compose.runtime.staticCompositionLocalOf
import app.transitions.FeatureContent

val LocalFeatureDestinations = staticCompositionLocalOf<Set<FeatureContent<out Any>>> { emptySet() }
