/*
 * Draws a thin progress track for free delivery, with an icon and a description beneath it, taken
 * from a FreeDeliveryProgressData. The fill animates toward data.progress, and a long-press haptic
 * fires once the animated value reaches full. Two helpers build span styles from the theme's body
 * text, the second being a bold copy of the first.
 */
package br.com.jalvirel.gastro.modules.cart.ui.widgets

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.AnnotatedText
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import app.cart.progress.FreeDeliveryProgressData
import app.theme.ColorPalette
import app.theme.DMTheme

/**
 * Composable because it reads DMTheme during composition.
 */
@Composable
internal fun getDefaultTextStyle(): SpanStyle =
    DMTheme.typography.body1.copy(
        color = ColorPalette.shade1
    ).toSpanStyle()

/**
 * Differs from the default style only in weight, so highlighted spans keep the same size and
 * colour.
 */
@Composable
internal fun getHighlightTextStyle(): SpanStyle =
    getDefaultTextStyle().copy(
        fontWeight = FontWeight.Bold
    )

@Composable
fun FreeDeliveryProgress(
    modifier: Modifier = Modifier,
    data: FreeDeliveryProgressData,
    triggerHaptic: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(16.dp)
) {
    val haptic = LocalHapticFeedback.current
    // When data.progress changes, the animation restarts from the current animated value rather
    // than jumping.
    val progress =
        animateFloatAsState(
            targetValue = data.progress,
            label = "progress-anim",
        )
    // Keyed on the animated value, so the effect relaunches on each animation frame. Haptics fire
    // only when the value equals exactly 1.0f, so a target of 0.99f never triggers them. Turning
    // triggerHaptic back on while full fires them again.
    LaunchedEffect(progress.value, triggerHaptic) {
        if (progress.value == 1.0f && triggerHaptic) {
            // runCatching keeps a failing haptic call from throwing out of the effect.
            runCatching {
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            }
        }
    }
    Surface {
        // The caller's modifier comes first, then padding; animateContentSize animates size
        // changes such as a longer description.
        Column(
            modifier = modifier.then(
                Modifier
                    .padding(contentPadding)
                    .animateContentSize()
            ),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // BoxWithConstraints exposes the track's width so the gradient can be sized to the
            // whole track.
            BoxWithConstraints(
                modifier = Modifier
                    .height(4.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(2.dp))
                    .background(ColorPalette.shade15)
            ) {
                // Captured here because inside the progress box maxWidth would no longer be the
                // track width.
                val maxW = maxWidth
                // The fill box is a fraction of the track: a progress of 0.25 on a 200dp track
                // gives 50dp, which shows the first quarter of the gradient after clipping.
                Box(
                    modifier = Modifier
                        .height(4.dp)
                        .fillMaxWidth(progress.value)
                        .align(Alignment.TopStart)
                        .clip(RoundedCornerShape(2.dp))
                ) {
                    // The gradient always spans the full track width and is cut off by the progress box.
                    Box(
                        modifier = Modifier
                            .height(4.dp)
                            .align(Alignment.TopStart)
                            .wrapContentWidth(Alignment.Start, unbounded = true)
                            .width(maxW)
                            .background(data.brush)
                    )
                }
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Decorative, so a null description keeps accessibility services from announcing
                // it.
                Image(
                    painter = painterResource(data.icon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                )

                AnnotatedText(
                    text = data.getDescription()
                )
            }
        }
    }
}
