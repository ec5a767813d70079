/*
 * Shared Compose padding that is narrower at the end than at the start.
 */
package app.ui.layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

object ContentPadding {
    val padding = PaddingValues(start = 16.dp, top = 12.dp, end = 4.dp, bottom = 12.dp)
}
