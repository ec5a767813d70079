/*
 * Fixed padding for the home bar: 16dp horizontal, 8dp vertical.
 */
package app.home.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

object HomeBarSpacing {
    val padding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
}
