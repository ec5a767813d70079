package ui.carousel

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Object that provides default values for the [IconsCarousel]
 */
public data object IconsCarouselDefaults {
    /**
     * Default padding values to apply to the [IconsCarousel]
     */
    public val padding: PaddingValues = PaddingValues(horizontal = 16.dp)

    /**
     * Default height for the [IconsCarousel]
     */
    public val iconsCarouselHeight: Dp = 80.dp
}
