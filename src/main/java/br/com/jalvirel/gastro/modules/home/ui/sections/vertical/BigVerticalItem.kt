/*
 * Renders one tappable carousel entry: a small cropped image above a centered title, with an
 * optional divider along the bottom. A single pressed flag is written by two pressIndication
 * modifiers and drives an animated scale on the image. Both the surface and the image box forward
 * clicks to onItemClick with the same item.
 */
package br.com.jalvirel.gastro.modules.home.ui.sections.vertical

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.AsyncImage
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Divider
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.rememberAsyncImageState
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import br.com.jalvirel.gastro.modules.home.ui.sections.banner.pressIndication
import verticals.VerticalCarouselItem
import app.theme.DMTheme

@Composable
internal fun BigVerticalItem(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = VerticalContentPadding.padding,
    item: VerticalCarouselItem,
    showDivider: Boolean = false,
    onItemClick: (VerticalCarouselItem) -> Unit = {}
) {
    // Kept across recompositions. Either pressIndication sets it through onPress, so pressing
    // anywhere on the surface also shrinks the image.
    var pressed by remember { mutableStateOf(false) }
    // When pressed flips, the value animates toward the new target, for example easing from 1f
    // down to 0.9f, instead of jumping.
    val scale by animateFloatAsState(
        targetValue = if (pressed) 0.9f else 1f,
        label = "scale-vertical-image"
    )

    // Crop scales the image to fill the fixed 54 by 34 dp box, cutting off any overflow instead of
    // letterboxing.
    val imageState = rememberAsyncImageState(
        url = item.imageUrl,
        contentScale = ContentScale.Crop
    )

    Surface(
        modifier = Modifier
            .pressIndication(
                onPress = { pressed = it },
                onClick = { onItemClick(item) },
            )
    ) {
        // IntrinsicSize.Max sizes this Box to the Column's preferred width. This keeps the
        // divider's fillMaxWidth to the item's own width instead of the parent's.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.width(IntrinsicSize.Max)
        ) {
            // The caller's modifier goes on the Column, not the Surface. The 85 dp minimum width
            // keeps items with short titles from becoming narrow.
            Column(
                modifier = modifier
                    .defaultMinSize(minWidth = 85.dp)
                    .padding(contentPadding),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier

                        .graphicsLayer {
                            // Scaling in the graphics layer changes only drawing, not measured
                            // size, so neighbouring items stay in place while the image shrinks.
                            scaleX = scale
                            scaleY = scale
                        }
                        .pressIndication(
                            onPress = { pressed = it },
                            onClick = { onItemClick(item) }
                        )
                ) {
                    AsyncImage(state = imageState, modifier = Modifier.size(width = 54.dp, height = 34.dp))
                }
                Text(
                    text = item.title,
                    style = DMTheme.typography.caption,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
            // The divider is aligned to the Box's bottom edge, so it overlaps the Column's bottom
            // padding instead of adding height.
            if (showDivider) {
                Divider(
                    color = DMTheme.colors.primary,
                    thickness = 2.dp,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                )
            }
        }
    }
}
