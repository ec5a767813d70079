/*
 * Shared layout constants: 16dp horizontal content padding and an 80dp card width.
 */
package home.lastcompanies

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

data object LastCompaniesDefaults {
    val contentPadding = PaddingValues(horizontal = 16.dp)
    val cardWidth = 80.dp
}
