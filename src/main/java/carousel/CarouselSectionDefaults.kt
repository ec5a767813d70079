/*
 * Holds fixed layout constants: a 16dp padding applied on all four sides and an 8dp spacing.
 */
package carousel

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data object CarouselSectionDefaults {
    val contentPadding: PaddingValues = PaddingValues(16.dp)
    val spacing: Dp = 8.dp
}
