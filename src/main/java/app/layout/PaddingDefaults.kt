/*
 * Shared padding of 8 dp on every side.
 */
package app.layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

object PaddingDefaults {
    val padding: PaddingValues = PaddingValues(8.dp)
}
