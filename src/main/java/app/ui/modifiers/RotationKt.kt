/*
 * Rotates content about the Z axis by degrees through a graphics layer; zero adds no layer.
 */
package app.ui.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

fun Modifier.rotate(degrees: Float): Modifier =
    if (degrees == 0f) {
        this
    } else {
        graphicsLayer(rotationZ = degrees)
    }
