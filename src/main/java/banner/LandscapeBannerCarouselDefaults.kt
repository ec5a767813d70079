/*
 * Holds 16 dp padding on all sides plus a DpSize 12 dp wide and 4 dp high.
 */
package banner

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

data object LandscapeBannerCarouselDefaults {

    val padding: PaddingValues = PaddingValues(16.dp)

    val size = DpSize(12.dp, 4.dp)
}
