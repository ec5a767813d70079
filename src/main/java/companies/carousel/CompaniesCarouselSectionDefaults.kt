/*
 * Fixed layout values for the companies carousel: 8dp horizontal padding and a 124dp card width.
 */
package companies.carousel

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

data object CompaniesCarouselSectionDefaults {
    val contentPadding = PaddingValues(horizontal = 8.dp)
    val cardWidth = 124.dp
}
