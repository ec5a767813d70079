/*
 * Joins the plain-chip and selectable-chip color contracts into one interface, so one object
 * serves both chip kinds.
 */
package ui.widgets

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SelectableChipColors
import androidx.compose.runtime.State
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@OptIn(ExperimentalMaterialApi::class)
interface ChipColors : androidx.compose.material.ChipColors, SelectableChipColors {
    @Composable
    override fun contentColor(enabled: Boolean): State<Color>

    /**
     * Plain-chip leading icons reuse the content color.
     */
    @Composable
    override fun leadingIconContentColor(enabled: Boolean): State<Color> = contentColor(enabled)
}
