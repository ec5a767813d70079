/*
 * Renders one compact, clickable carousel entry: a small round image beside a one-line title, with
 * a colored bar along the bottom when the entry is selected. The outer Box handles clicks and
 * wraps the padded Row. The Row carries the caller's modifier and padding. The image state is
 * built once from the item's image URL and handed to the image widget.
 */
package br.com.jalvirel.gastro.modules.home.ui.sections.vertical

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.AsyncImage
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Divider
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.rememberAsyncImageState
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import verticals.VerticalCarouselItem
import app.theme.DMTheme

/**
 * onClick receives the same item that was passed in, so one handler can serve a whole list; by
 * default a click does nothing and the item is drawn unselected.
 */
@Composable
internal fun SmallVerticalItem(
    modifier: Modifier = Modifier,
    padding: PaddingValues = VerticalItemPaddings.padding,
    item: VerticalCarouselItem,
    selected: Boolean = false,
    onClick: (VerticalCarouselItem) -> Unit = { _ -> }
) {
    val icon = rememberAsyncImageState(item.imageUrl, contentScale = ContentScale.Crop)
    Surface {
        // The caller's modifier goes on the inner Row, not here, so the click area is this Box and
        // covers the Row's padding as well.
        Box(
            modifier = Modifier
                .clickable { onClick(item) }
                .height(IntrinsicSize.Max)
        ) {
            // Padding is applied inside the clickable Box, so taps on the padding still count as
            // clicks.
            Row(
                modifier = modifier.padding(padding),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // Clipping to CircleShape crops the 24dp cropped image into a round icon.
                Box(
                    modifier = Modifier.clip(CircleShape)
                ) {
                    AsyncImage(
                        modifier = Modifier.size(24.dp),
                        state = icon
                    )
                }

                // One line with an ellipsis keeps long titles from making this item taller than
                // the others.
                Text(
                    text = item.title,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = DMTheme.typography.caption
                )
            }
            // Selection indicator along the bottom edge
            if (selected) {
                // Drawn after the Row, so it overlays the bottom of the Row's padding instead of
                // adding height.
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter),
                    color = DMTheme.colors.primary,
                    thickness = 2.dp
                )
            }
        }
    }
}
