/*
 * Each method returns its pick through rememberUpdatedState, so the slider holds one State whose
 * value follows the flags on each recomposition.
 */
package ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

/**
 * The colors SliderDefaults.colors builds: each part picks its enabled or disabled color, and
 * the track and ticks also their active or inactive one.
 */
@Immutable
internal data class DefaultSliderColors(
    private val thumbColor: Color,
    private val disabledThumbColor: Color,
    private val activeTrackColor: Color,
    private val inactiveTrackColor: Color,
    private val disabledActiveTrackColor: Color,
    private val disabledInactiveTrackColor: Color,
    private val activeTickColor: Color,
    private val inactiveTickColor: Color,
    private val disabledActiveTickColor: Color,
    private val disabledInactiveTickColor: Color
) : SliderColors {

    /**
     * The thumb has no active state, only enabled or disabled.
     */
    @Composable
    override fun thumbColor(enabled: Boolean): State<Color> =
        rememberUpdatedState(if (enabled) thumbColor else disabledThumbColor)

    /**
     * Four combinations map to four colours; e.g. enabled = false, active = true gives
     * disabledActiveTrackColor.
     */
    @Composable
    override fun trackColor(enabled: Boolean, active: Boolean): State<Color> =
        rememberUpdatedState(
            if (enabled) {
                if (active) activeTrackColor else inactiveTrackColor
            } else {
                // A disabled slider still tells active from inactive track parts, using its two
                // disabled colours.
                if (active) disabledActiveTrackColor else disabledInactiveTrackColor
            }
        )

    /**
     * Ticks use the same two-by-two choice as the track, but from their own four colours.
     */
    @Composable
    override fun tickColor(enabled: Boolean, active: Boolean): State<Color> =
        rememberUpdatedState(
            if (enabled) {
                if (active) activeTickColor else inactiveTickColor
            } else {
                if (active) disabledActiveTickColor else disabledInactiveTickColor
            }
        )
}
