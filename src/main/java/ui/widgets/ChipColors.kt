package ui.widgets

import material.SelectableColors
import material.BasicChipColors
import state.AnimatedState
import androidx.compose.runtime.Composable
import graphics.Color2

/**
 * Implemented by DefaultChipColors, which ChipDefaults returns. contentColor(enabled) is
 * redeclared here alongside both parent contracts.
 */
interface ChipColors : BasicChipColors, SelectableColors {
    @Composable
    override fun contentColor(enabled: Boolean): AnimatedState<Color2>
}
