/*
 * Holds fixed layout values: 8 dp spacing and 16 dp padding on all four sides.
 */
package banner

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data object AutoAspectBannerCarouselDefaults {

    val spacing: Dp = 8.dp

    val padding: PaddingValues = PaddingValues(16.dp)
}
