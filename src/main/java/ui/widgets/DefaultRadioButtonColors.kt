/*
 * Maps a radio button's enabled and selected flags to one of three colours, wrapped in State so
 * the button reads the current choice as it recomposes.
 */
package ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

/**
 * The colors RadioButtonDefaults.colors builds: disabled wins, then selected or unselected.
 */
@Immutable
internal data class DefaultRadioButtonColors(
    private val selectedColor: Color,
    private val unselectedColor: Color,
    private val disabledColor: Color
) : RadioButtonColors {

    @Composable
    override fun color(enabled: Boolean, selected: Boolean): State<Color> =
        rememberUpdatedState(
            when {
                // A disabled button gets disabledColor whether it is selected or not.
                !enabled -> disabledColor
                selected -> selectedColor
                else -> unselectedColor
            }
        )
}
