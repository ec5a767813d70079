/*
 * Draws a tappable banner image that shrinks and fades while pressed. A press starts in the
 * pointer loop of pressIndication, is handed to Banner through onPress, and drives two animated
 * floats that graphicsLayer applies. The banner's Format chooses the image's content scale and
 * cache setting. A single AsyncImage state object feeds both the image and the clip shape.
 */
package br.com.jalvirel.gastro.modules.home.ui.sections.banner

import androidx.compose.ui.layout.ContentScale
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.AsyncImage
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.AsyncImageState
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.rememberAsyncImageState
import androidx.compose.ui.unit.Dp
import app.cache.ImageCacheConfiguration
import banner.BannerSpacingDefaults

@Composable
public fun Banner(
    modifier: Modifier = Modifier,
    banner: Banner = Banner(),
    format: Banner.Format = Banner.Format.Auto,
    cornerRadius: Dp = BannerSpacingDefaults.spacing,
    onClick: (Banner) -> Unit = {},
) {
    // This is set only by the onPress callback of pressIndication; it is the target for both
    // animations below.
    var isPressed by remember { mutableStateOf(false) }
    // For example, a pressed banner animates toward 0.95 scale and 0.5 alpha, and back to 1 on
    // release.
    val scale: Float by animateFloatAsState(
        targetValue = when {
            isPressed -> 0.95f
            else -> 1f
        },
        label = "press-animation",
    )
    val alpha by animateFloatAsState(
        targetValue = when {
            isPressed -> 0.5f
            else -> 1f
        },
        label = "press-animation",
    )
    // This same state object is passed to AsyncImage and read by the shape derivation, so the clip
    // follows the image's actual load result.
    val state = rememberAsyncImageState(
        url = banner.imageUrl,
        contentScale = format.imageContentScale(),
    )
    // Loaded images are drawn with square corners; placeholders keep the rounded shape.
    val shape by remember(cornerRadius) {
        // The shape is recomputed only when the image load state or the corner radius
        // changes, not on every recomposition.
        derivedStateOf {
            when (state.state) {
                is AsyncImageState.LoadState.SuccessState -> RectangleShape
                else -> RoundedCornerShape(cornerRadius)
            }
        }
    }

    Box(
        modifier = modifier
            .clip(shape)
            .pressIndication(
                onPress = { pressed: Boolean ->
                    isPressed = pressed
                },
                onClick = {
                    onClick(banner)
                },
            ).graphicsLayer {
                scaleX = scale
                scaleY = scale
                // The qualifier separates the graphics layer's alpha from the animated alpha
                // delegate of the same name.
                this.alpha = alpha
            },
    ) {
        AsyncImage(
            modifier = format.modifier,
            state = state,
            contentDescription = "Banner",
            cacheConfiguration = format.imageCacheConfiguration(),
        )
    }
}

/**
 * Auto banners get ALL_ENABLED caching; every other format gets MEMORY_ONLY.
 */
private fun Banner.Format.imageCacheConfiguration(): ImageCacheConfiguration =
    when (this) {
        Banner.Format.Auto -> ImageCacheConfiguration.ALL_ENABLED
        else -> ImageCacheConfiguration.MEMORY_ONLY
    }

/**
 * Auto banners fill their height; every other format is cropped.
 */
private fun Banner.Format.imageContentScale(): ContentScale =
    when (this) {
        Banner.Format.Auto -> ContentScale.FillHeight
        else -> ContentScale.Crop
    }

/**
 * Press tracking is kept apart from clicks: clickable delivers onClick, while the pointer loop
 * reports press changes through onPress.
 */
fun Modifier.pressIndication(
    onPress: (Boolean) -> Unit,
    onClick: () -> Unit,
): Modifier =
    composed {
        // This is a local copy, separate from Banner's flag; the effect below forwards each change
        // after composition.
        var isPressed by remember { mutableStateOf(false) }
        LaunchedEffect(isPressed) {
            onPress(isPressed)
        }
        val interactionSource = remember { MutableInteractionSource() }
        // With indication set to null there is no ripple, so the scale and fade are the only press
        // feedback.
        clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onClick,
        ).pointerInput(isPressed) {
            // A first down marks the pressed state; the following release or cancellation clears it.
            awaitPointerEventScope {
                if (!isPressed) {
                    // requireUnconsumed is false so the down is still seen when clickable has
                    // already consumed it.
                    awaitFirstDown(requireUnconsumed = false)
                    isPressed = true
                } else {
                    waitForUpOrCancellation()
                    isPressed = false
                }
            }
        }
    }
