package ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.theme.DMTheme
import app.theme.ColorPalette

/**
 * remember is keyed on all five inputs, so a new DefaultCheckboxColors is built only when one of
 * them changes. disabledIndeterminateColor defaults to checkedColor with ContentAlpha.disabled.
 */
object CheckboxDefaults {
    /**
     * Creates a [CheckboxColors] that represents the different colors used in parts of the
     * Checkbox in different states.
     *
     * @param checkedColor the color that will be used to draw the checkbox when in checked
     * state.
     * @param uncheckedColor the color that will be used to draw the checkbox when in
     * unchecked state.
     * @param checkmarkColor the color that will be used to draw the tick when checked
     * @param disabledColor the color that will be used to draw the checkbox when in disabled
     * state.
     * @param disabledIndeterminateColor the color that will be used to draw the checkbox when
     * disabled and indeterminate.
     */
    @Composable
    fun colors(
        checkedColor: Color = ColorPalette.shade4,
        uncheckedColor: Color = DMTheme.colors.surface.copy(alpha = 0.6f),
        checkmarkColor: Color = DMTheme.colors.onSurface,
        disabledColor: Color = DMTheme.colors.surface.copy(alpha = ContentAlpha.disabled),
        disabledIndeterminateColor: Color = checkedColor.copy(alpha = ContentAlpha.disabled)
    ): CheckboxColors = remember(
        checkedColor,
        uncheckedColor,
        checkmarkColor,
        disabledColor,
        disabledIndeterminateColor
    ) {
        // The unchecked box and checkmark keep the checked hue at alpha 0, so they are invisible
        // while sharing the color. The border uses uncheckedColor instead, which keeps an
        // unchecked box outlined.
        DefaultCheckboxColors(
            checkedCheckmarkColor = checkmarkColor,
            uncheckedCheckmarkColor = checkmarkColor.copy(alpha = 0f),
            checkedBoxColor = checkedColor,
            uncheckedBoxColor = checkedColor.copy(alpha = 0f),
            disabledCheckedBoxColor = disabledColor,
            disabledUncheckedBoxColor = disabledColor.copy(alpha = 0f),
            disabledIndeterminateBoxColor = disabledIndeterminateColor,
            checkedBorderColor = checkedColor,
            uncheckedBorderColor = uncheckedColor,
            disabledBorderColor = disabledColor,
            disabledIndeterminateBorderColor = disabledIndeterminateColor
        )
    }
}
