package ui.widgets

import material.SelectableColors
import material.BasicChipColors
import androidx.compose.runtime.State
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Implemented by DefaultChipColors, which ChipDefaults returns. contentColor(enabled) is
 * redeclared here alongside both parent contracts.
 */
interface ChipColors : BasicChipColors, SelectableColors {
    @Composable
    override fun contentColor(enabled: Boolean): State<Color>
}
