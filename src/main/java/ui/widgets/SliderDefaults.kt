/*
 * Builds the slider color set from DMTheme colors, and a caller can override any part. Several
 * defaults derive from earlier parameters. Overriding activeTrackColor therefore also moves
 * inactiveTrackColor and inactiveTickColor, and it moves activeTickColor through contentColorFor.
 */
package ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import app.theme.DMTheme
import app.theme.contentColorFor

/**
 * copy sets alpha outright rather than scaling it, so disabledInactiveTrackColor ends up as the
 * surface color at alpha 0.12, not 0.32 times 0.12. disabledThumbColor blends surface at disabled
 * alpha onto onSurface, which gives an opaque result when onSurface is opaque.
 */
object SliderDefaults {
    /**
     * Creates the colors used by a Slider and its parts in different states.
     */
    @Composable
    fun colors(
        thumbColor: Color = DMTheme.colors.primary,
        disabledThumbColor: Color = DMTheme.colors.surface
            .copy(alpha = ContentAlpha.disabled)
            .compositeOver(DMTheme.colors.onSurface),
        activeTrackColor: Color = DMTheme.colors.primary,
        inactiveTrackColor: Color = activeTrackColor.copy(alpha = 0.24f),
        disabledActiveTrackColor: Color = DMTheme.colors.surface.copy(
            alpha = 0.32f
        ),
        disabledInactiveTrackColor: Color = disabledActiveTrackColor.copy(
            alpha = 0.12f
        ),
        activeTickColor: Color = contentColorFor(activeTrackColor).copy(
            alpha = 0.54f
        ),
        inactiveTickColor: Color = activeTrackColor.copy(alpha = 0.54f),
        disabledActiveTickColor: Color = activeTickColor.copy(
            alpha = 0.12f
        ),
        disabledInactiveTickColor: Color = disabledInactiveTrackColor.copy(
            alpha = 0.12f
        )
    ): SliderColors = DefaultSliderColors(
        thumbColor = thumbColor,
        disabledThumbColor = disabledThumbColor,
        activeTrackColor = activeTrackColor,
        inactiveTrackColor = inactiveTrackColor,
        disabledActiveTrackColor = disabledActiveTrackColor,
        disabledInactiveTrackColor = disabledInactiveTrackColor,
        activeTickColor = activeTickColor,
        inactiveTickColor = inactiveTickColor,
        disabledActiveTickColor = disabledActiveTickColor,
        disabledInactiveTickColor = disabledInactiveTickColor
    )

}
