/*
 * Supplies a radio button's color as Compose State, chosen from its enabled and selected flags.
 */
package ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

interface RadioButtonColors {
    @Composable
    fun color(
        enabled: Boolean,
        selected: Boolean
    ): State<Color>
}
