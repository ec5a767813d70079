/*
 * Renders one product card for the home carousel: a rounded, bordered column with an image header
 * carrying tag chips, above a text footer with title, optional struck-through subtitle, price and
 * a footer line. ProductCarouselItem owns a pressed flag, set by the first lambda it passes to
 * pressIndication, which drives an animated scale applied through graphicsLayer. The click lambda
 * hands back the same item the card was built from. Header and Footer only read the item, and
 * their one-line texts go through TextOverLine.
 */
package br.com.jalvirel.gastro.modules.home.ui.sections.carousel.products

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.AsyncImage
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.rememberAsyncImageState
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import br.com.jalvirel.gastro.modules.home.ui.sections.banner.pressIndication
import br.com.jalvirel.gastro.modules.home.ui.sections.carousel.CarouselTag
import model.CarouselProduct
import app.theme.ColorPalette
import app.theme.DMTheme
import carousel.CarouselTagDefaults

@Composable
fun ProductCarouselItem(
    modifier: Modifier = Modifier,
    item: CarouselProduct,
    onClick: (CarouselProduct) -> Unit,
) {
    // Kept in remember inside each card, so every carousel item tracks its own press separately.
    var selected by remember { mutableStateOf(false) }
    // animateFloatAsState eases toward the target over several frames: a press moves the scale
    // from 1f down to 0.9f, and a release returns it to 1f.
    val scale by animateFloatAsState(
        targetValue = if (selected) 0.9f else 1f,
        label = "scale-image",
    )

    // The caller's modifier goes to the inner Column rather than to the Surface, so sizing or
    // padding passed in applies inside the scaled, pressable surface.
    Surface(
        modifier = Modifier
            .pressIndication(
                { selected = it },
                { onClick(item) },
            )
            // Shrinks the card slightly while it is pressed
            .graphicsLayer {
                scaleX = scale
                scaleY = scale
            },
    ) {
        // Clipping comes before the border, so the image corners are cut to the same 12dp radius
        // that the border outlines.
        Column(
            horizontalAlignment = Alignment.Start,
            modifier = modifier
                .clip(RoundedCornerShape(12.dp))
                .border(1.dp, ColorPalette.Accent.tint4, RoundedCornerShape(12.dp)),
        ) {
            Header(item = item)
            Footer(item = item)
        }
    }
}

@Composable
private fun Header(
    modifier: Modifier = Modifier,
    item: CarouselProduct,
) {
    // Crop scaling fills the fixed 132 by 99 dp image box and cuts off whatever overflows it,
    // instead of leaving empty bands.
    val imageState = rememberAsyncImageState(item.media, contentScale = ContentScale.Crop)

    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .border(1.dp, ColorPalette.Accent.tint4),
    ) {
        AsyncImage(
            state = imageState,
            modifier = Modifier.size(132.dp, 99.dp),
        )

        // The tag row is declared after the image inside the Box, so it draws over the picture. An
        // empty tag list leaves only the image.
        Row(
            modifier = Modifier.padding(4.dp),
            horizontalArrangement = Arrangement.spacedBy(CarouselTagDefaults.spacing),
        ) {
            item.tags.forEach { tag ->
                CarouselTag(
                    icon = tag.icon,
                    text = tag.name,
                    iconColor = tag.color,
                    backgroundColor = tag.background,
                )
            }
        }
    }
}

@Composable
private fun Footer(
    modifier: Modifier = Modifier,
    item: CarouselProduct,
) {
    Column(
        modifier = modifier.padding(8.dp),
    ) {
        TextOverLine(text = item.title)

        // Bottom alignment lines up the caption-sized subtitle with the larger subtitle2 price
        // along their lower edges.
        Row(
            verticalAlignment = Alignment.Bottom,
            modifier = Modifier.padding(top = 6.dp, bottom = 12.dp),
        ) {
            // Drawn only when the subtitle is non-null, struck through and 6dp before the price.
            // When it is null, the price starts the row.
            item.subtitle?.let { subtitle ->
                TextOverLine(
                    text = subtitle,
                    color = ColorPalette.shade12,
                    textDecoration = TextDecoration.LineThrough,
                    modifier = Modifier.padding(end = 6.dp),
                )
            }

            Text(
                text = item.price,
                color = ColorPalette.BrandColors.tone2,
                style = DMTheme.typography.subtitle2,
            )
        }

        // The footer line uses the same single-line caption treatment, tinted with a neutral
        // color.
        TextOverLine(text = item.footer, color = ColorPalette.NeutralColors.hue10)
    }
}

@Composable
private fun TextOverLine(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration = TextDecoration.None,
) {
    // The caption style is copied with letter spacing forced to 0.sp. Together with maxLines = 1
    // and the ellipsis, long titles end in an ellipsis instead of wrapping.
    val textStyle = DMTheme.typography.caption.copy(
        letterSpacing = 0.sp,
    )

    Text(
        text = text,
        modifier = modifier,
        color = color,
        textDecoration = textDecoration,
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = textStyle,
    )
}
