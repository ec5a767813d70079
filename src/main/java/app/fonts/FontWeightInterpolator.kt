/*
 * Blends two font weights by a fraction through MathHelpers.lerp, then clamps to 1..1000 so
 * FontWeight accepts the result.
 */
package app.fonts

import androidx.compose.ui.text.font.FontWeight
import app.text2.MathHelpers

/**
 * Utility class for interpolating between two font weights.
 */
internal object FontWeightInterpolator {
    @JvmStatic
    fun lerp(start: FontWeight, stop: FontWeight, fraction: Float): FontWeight =
        FontWeight(
            MathHelpers
                .lerp(start.weight, stop.weight, fraction)
                .coerceIn(1, 1000),
        )
}
