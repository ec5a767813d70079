/*
 * Exposes one fixed spacing of 8.dp through a read-only getter.
 */
package ui.widgets

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object SpacingDefaults {
    val spacing
        get() = Spacing

    private val Spacing: Dp = 8.dp
}
