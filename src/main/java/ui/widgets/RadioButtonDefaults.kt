package ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.theme.DMTheme

// Defaults commonly used for RadioButton.
object RadioButtonDefaults {
    /**
     * Creates a [RadioButtonColors] that represents the default colors used in a [RadioButton].
     *
     * @param selectedColor the color to use for the radio button when selected and enabled.
     * @param unselectedColor the color to use for the radio button when unselected and enabled.
     * @param disabledColor the color to use for the radio button when disabled.
     */
    @Composable
    fun colors(
        selectedColor: Color = DMTheme.colors.primary,
        unselectedColor: Color = DMTheme.colors.onSurface.copy(alpha = 0.6f),
        disabledColor: Color = DMTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled)
    ): RadioButtonColors {
        // Keyed on all three colors, so the same instance survives recomposition and is rebuilt
        // only when one of them changes, for example when the theme's primary color differs.
        return remember(selectedColor, unselectedColor, disabledColor) {
            DefaultRadioButtonColors(
                selectedColor = selectedColor,
                unselectedColor = unselectedColor,
                disabledColor = disabledColor,
            )
        }
    }
}
