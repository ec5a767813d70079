package ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.State

/**
 * Represents the colors used by a Switch.
 */
@Stable
interface SwitchColors {
    /**
     * Represents the container color of the switch.
     *
     * @param enabled whether the component is enabled or disabled
     */
    @Composable
    fun containerColor(enabled: Boolean): State<Color>

    /**
     * Represents the container color of the switch when disabled.
     *
     * @param enabled whether the component is enabled or disabled
     */
    @Composable
    fun disabledContainerColor(enabled: Boolean): State<Color>
}
