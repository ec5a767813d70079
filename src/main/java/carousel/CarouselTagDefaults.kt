/*
 * Holds a single fixed 2dp spacing constant for carousel tags.
 */
package carousel

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data object CarouselTagDefaults {
    val spacing: Dp = 2.dp
}
