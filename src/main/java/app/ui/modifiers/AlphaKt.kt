package app.ui.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

/**
 * Draws the content with the given [alpha] in a clipped graphics layer.
 * Returns this modifier unchanged when [alpha] is 1.
 */
fun Modifier.withAlpha(alpha: Float): Modifier =
    if (alpha == 1f) {
        // Full opacity adds no graphics layer, so content is neither faded nor clipped.
        this
    } else {
        graphicsLayer(alpha = alpha, clip = true)
    }
