/*
 * Supplies 16 dp padding at start and end only, with zero top and bottom.
 */
package banner

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

data object BannerCarouselDefaults {

    val padding = PaddingValues(horizontal = 16.dp)
}
