/*
 * Spacer sizes in Dp: one axis only, a fixed box, or one fixed side with the other side given as a
 * fraction, with a radius that defaults to 4.dp.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

sealed class SpacingSize {

    data class VerticalSpace(val height: Dp): SpacingSize()

    data class HorizontalSpace(val width: Dp): SpacingSize()

    data class FixedSpacing(val height: Dp, val width: Dp, val radius: Dp = 4.dp)
        : SpacingSize()

    data class HorizontalFractionSpacing(val height: Dp, val widthFraction: Float = 1f, val radius: Dp = 4.dp)
        : SpacingSize()

    /**
     * Unlike widthFraction in HorizontalFractionSpacing, heightFraction has no default, so callers
     * must always pass it.
     */
    data class VerticalFractionSpacing(val width: Dp, val heightFraction: Float, val radius: Dp = 4.dp)
        : SpacingSize()
}
