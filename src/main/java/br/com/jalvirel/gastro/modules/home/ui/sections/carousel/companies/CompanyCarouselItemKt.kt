/*
 * Renders one company card for a home carousel: a rounded, bordered image with tag chips over its
 * top-end corner, then a one-line name and a delivery summary. Press state from pressIndication
 * flips a remembered flag that drives an animated scale on the image box, and a click hands the
 * item back through onItemClick. DeliveryRow passes InfoItem an optional icon and a styled summary
 * built from the item's delivery data.
 */
package br.com.jalvirel.gastro.modules.home.ui.sections.carousel.companies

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
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.AsyncImage
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Icon
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.rememberAsyncImageState
import br.com.jalvirel.gastro.modules.home.ui.sections.banner.pressIndication
import br.com.jalvirel.gastro.modules.home.ui.sections.carousel.CarouselTag
import carousel.CarouselTagDefaults
import app.theme.ColorPalette
import app.theme.DMTheme

/**
 * The caller's modifier is applied to the inner Column, not to the pressable Surface, so it shapes
 * the card's content while the press handling stays on the Surface.
 */
@Composable
fun CompanyCarouselItem(
    modifier: Modifier = Modifier,
    item: CarouselCompany,
    onItemClick: (CarouselCompany) -> Unit = {}
) {
    // Scales the image down while the item is pressed
    var expanded by remember { mutableStateOf(false) }
    // Animates between 1 and 0.9, so while held the image box draws at 90 percent, e.g. the 125 dp
    // wide image shows at about 112.5 dp, then animates back to full size on release.
    val scale by animateFloatAsState(
        targetValue = if (expanded) 0.9f else 1f,
        label = "scale-image"
    )
    val state = rememberAsyncImageState(item.imageUrl, contentScale = ContentScale.Crop)
    Surface (
        modifier = Modifier.pressIndication(
            onPress = { expanded = it },
            onClick = { onItemClick(item) }
        ),
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // graphicsLayer scales what is drawn after it in the chain, so the border, image and
            // tags shrink together, while the layout size stays the same and neighbouring items do
            // not shift.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .graphicsLayer {
                        scaleX = scale
                        scaleY = scale
                    }
                    .border(1.dp, ColorPalette.Neutral.border, RoundedCornerShape(8.dp)),
                contentAlignment = Alignment.TopEnd
            ) {
                // The box wraps its content, so this fixed 125 by 96 dp image sets the card's
                // image area, and the tag row is overlaid at its top-end corner.
                AsyncImage(
                    modifier = Modifier.size(125.dp, 96.dp),
                    state = state
                )
                Row (
                    modifier = Modifier.padding(4.dp),
                    horizontalArrangement = Arrangement.spacedBy(CarouselTagDefaults.spacing),
                    verticalAlignment = Alignment.Top
                ) {
                    // Tags sit in one row with no wrapping; an empty list draws no chips.
                    item.tags.forEach { tag ->
                        CarouselTag(
                            icon = tag.icon,
                            text = tag.name,
                            iconColor = tag.color,
                            backgroundColor = tag.background
                        )
                    }
                }
            }
            // One line with ellipsis keeps long names from growing the card's height.
            Text(
                modifier = Modifier.padding(
                    top = 4.dp
                ),
                text = item.name,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = DMTheme.typography.h6
            )
            DeliveryRow(item)
        }
    }
}

@Composable
private fun DeliveryRow(item: CarouselCompany) {
    // The delivery icon is an optional resource id; when it is null no painter is created and only
    // the text is shown.
    InfoItem(
        painter = item.delivery.icon?.let { painterResource(it) },
        text = item.delivery.buildSummary()
    )
}

@Composable
private fun InfoItem(
    modifier: Modifier = Modifier,
    painter: Painter?,
    text: AnnotatedString
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon and its 2 dp end gap appear only when a painter is given.
        painter?.run {
            Icon(
                modifier = Modifier.padding(
                    end = 2.dp
                ),
                painter = this,
                tint = DMTheme.colors.icon
            )
        }
        // Material Text takes the AnnotatedString with its styled spans, limited to one line with
        // no overflow setting.
        androidx.compose.material.Text(text, maxLines = 1)
    }
}
