/*
 * Shared padding for small sections: 16dp horizontally, no vertical padding.
 */
package app.home.model2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

data object SmallSectionDefaults {
    val padding = PaddingValues(horizontal = 16.dp)
}
