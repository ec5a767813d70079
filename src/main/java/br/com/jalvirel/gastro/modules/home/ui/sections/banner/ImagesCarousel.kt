/*
 * Lays out a horizontal carousel of banners whose item width comes from the space the parent
 * allows. BoxWithConstraints exposes maxWidth, and the item width is computed from it. That width
 * is then applied to every Banner that CarouselSection renders for an item of the section.
 */
package br.com.jalvirel.gastro.modules.home.ui.sections.banner

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import app.home.model2.ImagesCarouselSection
import banner.PortraitBannerCarouselDefaults
import carousel.CarouselSectionDefaults
import br.com.jalvirel.gastro.modules.home.ui.sections.carousel.CarouselSection

@Composable
fun ImagesCarousel(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PortraitBannerCarouselDefaults.padding,
    carousel: ImagesCarouselSection,
    onClick: (Banner) -> Unit = {}
) {
    BoxWithConstraints(
        modifier = modifier,
        contentAlignment = Alignment.Center,
        propagateMinConstraints = false
    ) {
        // Recomputed only when the available width, the visible item count or the padding changes.
        val itemWidth = remember(maxWidth, carousel.visibleItems, contentPadding) {
            val visibleItems = carousel.visibleItems

            // -1 means no fixed item count: use a fraction of the available width
            if (visibleItems == -1)
                // Padding is not subtracted in this case. For example, 360dp gives items of
                // 158.4dp, which shows two items and part of a third.
                maxWidth.times(0.44f)
            else
                calculateItemWidth(
                    width = maxWidth,
                    contentPadding = contentPadding,
                    visibleItems = visibleItems
                )
        }

        CarouselSection(
            carousel = carousel,
            contentPadding = contentPadding
        ) { item ->
            Banner(
                modifier = Modifier.width(itemWidth),
                banner = item,
                format = carousel.format,
                onClick = onClick
            )
        }
    }
}

// Splits the width left after padding and spacing evenly among the visible items
private fun calculateItemWidth(
    width: Dp,
    contentPadding: PaddingValues,
    visibleItems: Int
): Dp {
    // Left plus right padding has the same sum in either direction, so a fixed direction does not
    // change the result.
    val layoutDirection = LayoutDirection.Ltr

    // For example, 360dp wide with 16dp padding on each side, 3 visible items and a spacing of 8dp
    // gives (360 − 16 − 16 − 16) / 3 = 104dp. With one visible item, no spacing is subtracted.
    return (
            width
                    .minus(contentPadding.calculateLeftPadding(layoutDirection))
                    .minus(contentPadding.calculateRightPadding(layoutDirection))
                    .minus(CarouselSectionDefaults.spacing.times(visibleItems.minus(1)))
            )
        .div(visibleItems)
}
