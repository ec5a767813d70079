/*
 * Uniform 16dp padding applied to every side of a section.
 */
package app.home.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

object SectionSpacing {
    val padding: PaddingValues = PaddingValues(16.dp)
}
