/*
 * Shows a CircularItem as a round, cropped image with its title centred below it. A press callback
 * passed to pressIndication writes a Boolean into the local selected state. That state drives an
 * animated scale between 1 and 0.9, which is applied to the image layer. A click passes the whole
 * item to onClick.
 */
package br.com.jalvirel.gastro.modules.home.ui.sections.carousel

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import carousel.CircularItem
import app.theme.DMTheme
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.AsyncImage
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.rememberAsyncImageState
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.home.ui.sections.banner.pressIndication

@Composable
internal fun CircularCarouselItem(
    modifier: Modifier = Modifier,
    item: CircularItem,
    onClick: (CircularItem) -> Unit = { _ -> }
) {
    // Local, remembered state that lives only while this item is in composition. true means the
    // image is shown shrunk.
    var selected: Boolean by remember { mutableStateOf(false) }
    // Animates rather than jumps. For example, when selected turns true, scale moves from 1f
    // towards 0.9f, making the image 10% smaller, and it returns to 1f when selected turns false.
    val scale by animateFloatAsState(
        targetValue = if (selected) 0.9f else 1f, label = "scale-image"
    )
    // Crop fills the square box, so the circular clip shows no empty bands.
    val state = rememberAsyncImageState(item.imageUrl, contentScale = ContentScale.Crop)
    // The caller's modifier goes to the inner Column, not to this Surface. This Surface gets only
    // the press and click handling.
    Surface(
        modifier = Modifier.pressIndication({ selected = it }, onClick = { onClick(item) }),

        ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // graphicsLayer comes before clip, so the circular clip scales together with the
            // image. Scaling in the draw layer does not change the layout size, so the title does
            // not move while the image shrinks.
            Box(
                Modifier
                    .graphicsLayer {
                        scaleX = scale
                        scaleY = scale
                    }
                    .clip(CircleShape)) {
                // aspectRatio(1f) keeps the box square, so CircleShape gives a circle rather than
                // an oval.
                AsyncImage(state = state, modifier = Modifier.aspectRatio(1f))
            }
            // Long titles are cut to two lines and end in an ellipsis, so item heights stay
            // bounded.
            Text(
                item.title,
                textAlign = TextAlign.Center,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = DMTheme.typography.caption
            )
        }
    }
}
