package ui.widgets

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.State

/**
 * Represents the elevation used by a button in different states.
 */
@Stable
interface ButtonElevation {
    /**
     * Represents the elevation used in a button, depending on [enabled] and [interactionSource].
     *
     * @param enabled whether the button is enabled
     * @param interactionSource the [MutableInteractionSource] for this button
     *
     * @return [AnimatedState] of [Dp] representing the elevation for this button.
     */
    @Composable
    fun elevation(enabled: Boolean, interactionSource: MutableInteractionSource): State<Dp>
}
