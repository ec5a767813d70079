/*
 * Shared content padding of 16 dp at start, end and bottom, with none at the top.
 */
package ui.layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

public object PaddingDefaults {
    public val contentPadding: PaddingValues = PaddingValues(
        start = 16.dp,
        end = 16.dp,
        bottom = 16.dp
    )
}
