/*
 * Builds the app's button styling: fixed paddings, an elevation that reacts to enabled and pressed
 * state, and colour sets for filled, text and icon buttons. The factories return private
 * implementations of the app's SwitchColors and ButtonElevation. The two delegates at the end wrap
 * those so Material's components can use them, mapping containerColor to background and
 * disabledContainerColor to content. Colours and elevation come back as State updated on
 * recomposition.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.DMTheme
import app.theme.contentColorFor
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.LocalContentColor
import ui.widgets.ButtonElevation
import ui.widgets.SwitchColors

/** Colours, elevation and paddings of the app's buttons. */
object ButtonDefaults {
    /**
     * Inner padding of filled and text buttons: 16 dp on each side, 8 dp above and below.
     */
    val contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)

    /**
     * Icon buttons get 8 dp on all four sides, so a 24 dp icon ends up in a 40 dp square.
     */
    val iconButtonPadding = PaddingValues(horizontal = 8.dp, vertical = 8.dp)

    /**
     * Resting 2 dp, pressed 8 dp, disabled 0 dp unless overridden; DefaultButtonElevation picks
     * one of them per state.
     */
    @Composable
    fun elevation(
        defaultElevation: Dp = 2.dp,
        pressedElevation: Dp = 8.dp,
        disabledElevation: Dp = 0.dp,
    ): ButtonElevation = DefaultButtonElevation(defaultElevation, pressedElevation, disabledElevation)

    /** A filled button: [backgroundColor] behind [contentColor]. */
    @Composable
    fun buttonColors(
        backgroundColor: Color = DMTheme.colors.primary,
        contentColor: Color = contentColorFor(backgroundColor),
        disabledBackgroundColor: Color = DMTheme.colors.disabled,
        disabledContentColor: Color = contentColor.copy(alpha = 0.38f),
    ): SwitchColors = DefaultButtonColors(backgroundColor, contentColor, disabledBackgroundColor, disabledContentColor)

    /** A text-only button: no background, [contentColor] text. */
    @Composable
    fun textButtonColors(
        backgroundColor: Color = Color.Transparent,
        contentColor: Color = DMTheme.colors.primary,
        disabledContentColor: Color = contentColor.copy(alpha = 0.38f),
    ): SwitchColors = DefaultButtonColors(backgroundColor, contentColor, backgroundColor, disabledContentColor)

    /** An icon button: the icon takes [contentColor]. */
    @Composable
    fun iconButtonColors(
        contentColor: Color = LocalContentColor.current,
        disabledContentColor: Color = contentColor.copy(alpha = 0.38f),
    ): SwitchColors = DefaultButtonColors(contentColor, contentColor, disabledContentColor, disabledContentColor)
}

/** containerColor is the background, disabledContainerColor the content, each by enabled state. */
@Immutable
private class DefaultButtonColors(
    private val backgroundColor: Color,
    private val contentColor: Color,
    private val disabledBackgroundColor: Color,
    private val disabledContentColor: Color,
) : SwitchColors {
    /**
     * Chooses between the two backgrounds by enabled. rememberUpdatedState keeps one State object
     * across recompositions and only updates its value.
     */
    @Composable
    override fun containerColor(enabled: Boolean): State<Color> =
        rememberUpdatedState(if (enabled) backgroundColor else disabledBackgroundColor)

    /**
     * Returns contentColor while enabled and disabledContentColor otherwise; ButtonColorsDelegate
     * reads it as Material's content colour.
     */
    @Composable
    override fun disabledContainerColor(enabled: Boolean): State<Color> =
        rememberUpdatedState(if (enabled) contentColor else disabledContentColor)
}

@Immutable
private class DefaultButtonElevation(
    private val defaultElevation: Dp,
    private val pressedElevation: Dp,
    private val disabledElevation: Dp,
) : ButtonElevation {
    @Composable
    override fun elevation(enabled: Boolean, interactionSource: MutableInteractionSource): State<Dp> {
        // Collected as State, so a press or release recomposes this function and updates the
        // returned elevation.
        val pressed by interactionSource.collectIsPressedAsState()
        return rememberUpdatedState(
            when {
                // Disabled wins over pressed: a disabled button held down stays at 0 dp by
                // default.
                !enabled -> disabledElevation
                // An enabled, pressed button gets 8 dp by default; otherwise it rests at 2 dp.
                pressed -> pressedElevation
                else -> defaultElevation
            }
        )
    }
}

/** The app's button colours as Material's. */
internal class ButtonColorsDelegate(private val colors: SwitchColors) : androidx.compose.material.ButtonColors {
    @Composable
    override fun backgroundColor(enabled: Boolean): State<Color> = colors.containerColor(enabled)

    /**
     * Material's content colour comes from disabledContainerColor, which DefaultButtonColors fills
     * with the content colour.
     */
    @Composable
    override fun contentColor(enabled: Boolean): State<Color> = colors.disabledContainerColor(enabled)
}

/** The app's button elevation as Material's. */
internal class ButtonElevationDelegate(private val elevation: ButtonElevation) : androidx.compose.material.ButtonElevation {
    /**
     * Forwards to the app's elevation, passing Material's interaction source as a
     * MutableInteractionSource, the type ButtonElevation.elevation takes.
     */
    @Composable
    override fun elevation(enabled: Boolean, interactionSource: androidx.compose.foundation.interaction.InteractionSource): State<Dp> =
        elevation.elevation(enabled, interactionSource as MutableInteractionSource)
}
