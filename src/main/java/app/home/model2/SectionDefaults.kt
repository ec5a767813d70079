/*
 * Shared section padding of 16dp horizontally and 12dp vertically.
 */
package app.home.model2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

data object SectionDefaults {
    val padding = PaddingValues(16.dp, 12.dp)
}
