/*
 * Shows a circular image button, loaded from the model's imageUrl, that fades in and out over one
 * second as the model's visible flag changes. The circle passes taps to onClick. A small info icon
 * in the top-right corner passes taps to onIconClick instead. Both layers sit in one Box of
 * FloatingActionButtonSize, so the icon overlaps the circle's corner.
 */
package br.com.jalvirel.gastro.modules.home.ui.sections.floatingbutton

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.home.model2.FloatingActionButton2
import app.theme.ColorPalette
import br.com.jalvirel.gastro.R
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.AsyncImage
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.rememberAsyncImageState
import resources.IconResources
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Public so other layouts can set aside room for the button; it sizes both the Box and the image.
 */
val FloatingActionButtonSize = 68.dp

/**
 * Converts 1000 ms through a kotlin Duration back to the Int 1000, the form tween's durationMillis
 * takes. Both the fade-in and the fade-out use it.
 */
private val animationDurationMillis = 1000.toDuration(DurationUnit.MILLISECONDS).inWholeMilliseconds.toInt()

@Composable
fun FloatingActionButton(
    modifier: Modifier = Modifier,
    floatingActionButton: FloatingActionButton2,
    onIconClick: () -> Unit = {},
    onClick: () -> Unit = {},
) {
    AnimatedVisibility(
        visible = floatingActionButton.visible,
        enter = fadeIn(animationSpec = tween(durationMillis = animationDurationMillis)),
        exit = fadeOut(animationSpec = tween(durationMillis = animationDurationMillis))
    ) {
        // The caller's modifier applies to this Box only. Box draws its children in order, so the
        // info icon is drawn above the surface.
        Box(
            modifier = modifier
                .size(FloatingActionButtonSize)
        ) {
            Surface(
                shape = CircleShape,
                border = BorderStroke(1.dp, ColorPalette.shade3),
                onClick = onClick,
            ) {
                // Same size as the Box and clipped to a circle. ContentScale.Crop fills the circle
                // by trimming overflow. The one placeholder covers the loading, error and fallback
                // states.
                AsyncImage(
                    modifier = Modifier
                        .size(FloatingActionButtonSize)
                        .clip(CircleShape),
                    state = rememberAsyncImageState(
                        url = floatingActionButton.imageUrl,
                        loadingRes = IconResources.Placeholder,
                        errorRes = IconResources.Placeholder,
                        fallbackRes = IconResources.Placeholder,
                        contentScale = ContentScale.Crop
                    ),
                    contentDescription = stringResource(R.string.home_floating_button),
                )
            }

            // The remember blocks keep the same interaction source and ripple across
            // recompositions. The unbounded ripple can spread past the 16 dp icon.
            val interactionSource = remember { MutableInteractionSource() }

            // Being drawn last puts the icon on top, so taps inside it reach onIconClick. Its null
            // contentDescription leaves it unlabelled for accessibility services.
            Image(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(16.dp)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = remember { ripple(bounded = false) },
                        onClick = onIconClick
                    ),
                painter = painterResource(id = IconResources.Info),
                contentDescription = null,
            )
        }
    }
}
