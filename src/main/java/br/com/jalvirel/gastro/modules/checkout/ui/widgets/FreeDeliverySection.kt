/*
 * Renders a free-delivery progress card: a thin bar whose fill grows with data.progress, a row
 * with an icon and a description, and an add-product link. The progress value is animated, and
 * that animated value drives both the bar's fill width and a long-press haptic when it reaches
 * exactly 1. The data object supplies the bar brush, the icon and the description, and the
 * caller's onAddProduct runs when the link is tapped.
 */
package br.com.jalvirel.gastro.modules.checkout.ui.widgets

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.AnnotatedText
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ClickableText
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import app.cart.progress.FreeDeliveryProgressData
import app.checkout.StringIds
import app.theme.ColorPalette

/**
 * The paddingValues are applied inside the Surface, around the content column, so the Surface
 * background still reaches the modifier's bounds.
 */
@Composable
fun FreeDeliverySection(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues = PaddingValues(16.dp),
    data: FreeDeliveryProgressData,
    onAddProduct: () -> Unit = {},
) {
    val localHaptics = LocalHapticFeedback.current
    // On first composition this starts at the target with no animation, and later changes of
    // data.progress animate from the current value, so the bar glides between states.
    val progress by animateFloatAsState(
        targetValue = data.progress,
        label = "progress-anim",
    )
    // The add-product link shows for every state except Completed. The cached result is rebuilt
    // only when data.progress changes.
    val isAddProductVisible by remember(data.progress) {
        derivedStateOf { data !is FreeDeliveryProgressData.Completed }
    }

    // The effect restarts on every animated frame but vibrates only when the value equals 1f
    // exactly, which happens once an animation settles at 1, or right away if the first data is
    // already full.
    LaunchedEffect(progress) {
        if (progress == 1f) {
            performLongPress(localHaptics)
        }
    }

    Surface(
        modifier = modifier,
    ) {
        // animateContentSize smooths the height change when the add-product link appears or
        // disappears.
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .animateContentSize(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // BoxWithConstraints exposes maxWidth so the inner fill can be sized to the whole
            // track.
            BoxWithConstraints(
                modifier = Modifier
                    .height(4.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(2.dp))
                    .background(ColorPalette.Neutral.border),
            ) {
                // With a 300dp track at progress 0.4, the outer box is 120dp wide and shows the
                // first 120dp of a 300dp-wide brush, so the gradient colors stay at fixed
                // positions along the track.
                val trackWidth = maxWidth
                // This box takes the progress fraction of the track width and clips its child to
                // that visible window.
                Box(
                    modifier = Modifier
                        .height(4.dp)
                        .fillMaxWidth(progress)
                        .align(Alignment.TopStart)
                        .clip(RoundedCornerShape(2.dp)),
                ) {
                    // The fill keeps the full track width, so its brush is clipped instead of squeezed
                    Box(
                        modifier = Modifier
                            .height(4.dp)
                            .align(Alignment.TopStart)
                            .wrapContentWidth(Alignment.Start, unbounded = true)
                            .width(trackWidth)
                            .background(data.brush),
                    ) {}
                }
            }

            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(data.icon),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                )
                // The description text comes from the data object, so its wording and styling
                // change with each progress state.
                AnnotatedText(data.getDescription())
            }

            if (isAddProductVisible) {
                ClickableText(
                    onClick = onAddProduct,
                    modifier = Modifier.padding(top = 8.dp),
                    text = stringResource(id = StringIds.addProductLabel),
                )
            }
        }
    }
}

private fun performLongPress(haptic: HapticFeedback) {
    // runCatching drops any exception from the haptic call, so a device that cannot vibrate does
    // not crash the effect.
    runCatching {
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
    }
}
