/*
 * Holds a single default, 16 dp padding on all four sides.
 */
package banner

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

data object PortraitBannerCarouselDefaults {

    val padding: PaddingValues = PaddingValues(16.dp)
}
