package ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import ui.animation.AnimatedState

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
    fun containerColor(enabled: Boolean): AnimatedState<Color>

    /**
     * Represents the container color of the switch when disabled.
     *
     * @param enabled whether the component is enabled or disabled
     */
    @Composable
    fun disabledContainerColor(enabled: Boolean): AnimatedState<Color>
}
