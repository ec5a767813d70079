package ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.state.ToggleableState
import androidx.compose.runtime.State

/**
 * Represents the color used by a Checkbox in different states. For the
 * contents of the check box (background and checkmark) use [checkmarkColor] and [checkedColor].
 */
@Stable
interface CheckboxColors {
    /**
     * Represents the color used for the checkmark inside the checkbox, depending on [enabled]
     * and [state].
     *
     * @param enabled whether the Checkbox is enabled or disabled
     * @param state the [ToggleableState] of the Checkbox
     */
    @Composable
    fun checkmarkColor(state: ToggleableState): State<Color>

    /**
     * Represents the color used for checkbox's container and background, depending on [state].
     * To define colors for the border of the checkbox, use [borderColor].
     *
     * @param state the [ToggleableState] of the Checkbox
     */
    @Composable
    fun boxColor(enabled: Boolean, state: ToggleableState): State<Color>

    /**
     * Represents the color used for the checkbox's border, depending on [enabled] and [state].
     * To define colors for the container of the checkbox use [checkedColor].
     *
     * @param enabled whether the Checkbox is enabled or disabled
     * @param state the [ToggleableState] of the Checkbox
     */
    @Composable
    fun borderColor(enabled: Boolean, state: ToggleableState): State<Color>
}
