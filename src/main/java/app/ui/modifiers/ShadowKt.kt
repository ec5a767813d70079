/*
 * Adds a shadow graphics layer with elevation, shape, clip and colors, unless nothing would be
 * drawn or clipped.
 */
package app.ui.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import o0.D1_2
import o0.e2_2

fun Modifier.shadow(
    elevation: Dp,
    shape: e2_2 = androidx.compose.ui.graphics.j_2.a(),
    clip: Boolean = elevation > 0.dp,
    ambientColor: Color = D1_2.a(),
    spotColor: Color = D1_2.a()
): Modifier {
    val hasElevation = elevation > 0.dp
    // The layer is skipped only when elevation is zero or negative and clip is false. Since clip
    // defaults to elevation > 0, 0.dp alone returns this, but 0.dp with clip = true still adds a
    // layer.
    if (!hasElevation && !clip) {
        return this
    }
    return this.then(
        ShadowGraphicsLayerElement(
            elevation,
            shape,
            clip,
            ambientColor,
            spotColor
        )
    )
}
