/*
 * Shows a cover image full screen over a translucent background, with pinch zoom, horizontal pan,
 * double-tap zoom and a close button that calls onClick. The gesture handlers on Cover write two
 * remembered state values, scale and offset. A graphicsLayer on the box around Cover applies them.
 * Scale is held between 1 and 3, and offset is clamped to the part of the scaled image that spills
 * past the screen width.
 */
package br.com.jalvirel.gastro.modules.product.ui

import br.com.jalvirel.gastro.R

import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.theme.DMTheme
import androidx.compose.ui.res.painterResource
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Icon
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.IconButton

private val animationSpec = spring<Float>(stiffness = 400F)

@Composable
fun CoverScreen (
    modifier: Modifier = Modifier,
    coverUrl: String,
    onClick : () -> Unit = {},
){
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // Pan limits are computed in pixels because pan.x and translationX are both in pixels.
    val screenWidthPx = LocalDensity.current.run { screenWidth.toPx() }

    // The transform handler keeps this at 1 to 3; double-tap switches it between 1 and 3.
    var scale by remember { mutableStateOf(1F) }
    var offset by remember { mutableStateOf(0F) }

    Box (
        modifier
            .clip(RectangleShape)
            .fillMaxSize()
            .background(DMTheme.colors.background.copy(alpha = 0.9f)),
        contentAlignment = Alignment.Center
    ){
        BoxWithConstraints {
            Box(
                Modifier
                    .align(Alignment.Center)
                    .graphicsLayer(scaleX = scale, scaleY = scale, translationX = offset),
                contentAlignment = Alignment.TopEnd
            ){
                Cover(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .fillMaxWidth()
                        .pointerInput(coverUrl) {
                            // At a scale above 1.1 a double-tap returns to 1, otherwise it jumps
                            // to 3. The offset is reset either way so the image is centred again.
                            detectTapGestures(onDoubleTap = {
                                offset = 0F
                                scale = if (scale > 1.1F) 1F else 3F
                            })
                        }
                        .pointerInput(coverUrl){
                            // Keying on coverUrl restarts the detector when the image changes.
                            // With panZoomLock off, zoom and pan both apply during one gesture.
                            // Centroid and rotation are ignored.
                            detectTransformGestures(panZoomLock = false){ _: Offset, pan: Offset, zoom: Float, rotation: Float ->
                                // Keeps horizontal panning within the overflow of the scaled image
                                val maxOffset = if(scale > 0.99F)
                                    (screenWidthPx - screenWidthPx * scale) * 0.5F
                                else
                                    0F
                                // The zoom factor multiplies the current scale, then it is
                                // clamped: 2.5 × 1.5 = 3.75 becomes 3.
                                scale = kotlin.math.max(1F, kotlin.math.min(3F, scale * zoom))
                                // maxOffset is zero or negative and was computed from the scale
                                // before this gesture event. With a 1080 px width at scale 3 it is
                                // −1080, so offset stays within ±1080. At scale 1 it stays 0.
                                offset = kotlin.math.min(-maxOffset, kotlin.math.max(maxOffset, offset + pan.x * scale  ))
                            }
                        },
                    url = coverUrl
                )
            }
        }

        // This sits in the outer box and has no graphicsLayer, so it keeps its top-end position at
        // any zoom.
        IconButton(
            onClick = onClick,
            modifier = Modifier
                .align (Alignment.TopEnd)
                .padding(top = 16.dp,)
        ){
            Icon(
                painter = painterResource(id = R.drawable.ic_close)
            )
        }
    }
}
