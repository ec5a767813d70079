/*
 * Holds a default padding of 16dp on all four sides.
 */
package home.badge

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

data object LegacyBannersAndBadgesSectionDefaults {
    val padding: PaddingValues = PaddingValues(16.dp)
}
