/*
 * Shows an icons carousel as circular items, each built from the section item's image, title and
 * analytics event, and a tap hands the section item back as a HomeComponent.
 */
package br.com.jalvirel.gastro.modules.home.ui.sections.icons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.home.model2.IconsCarouselSection
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import br.com.jalvirel.gastro.modules.home.ui.sections.carousel.CarouselSection
import br.com.jalvirel.gastro.modules.home.ui.sections.carousel.CircularCarouselItem
import carousel.CircularItem
import app.home.model2.HomeComponent
import ui.carousel.IconsCarouselDefaults

/**
 * The caller's modifier styles the carousel, not the individual items, and the default
 * onComponentClick ignores taps.
 */
@Composable
fun IconsCarouselSection(
    modifier: Modifier = Modifier,
    iconsCarouselSection: IconsCarouselSection,
    contentPadding: PaddingValues = IconsCarouselDefaults.padding,
    onComponentClick: (HomeComponent) -> Unit = {},
) {
    Surface {
        // Each item starts from a fresh Modifier, so size sets both sides to iconsCarouselHeight
        // and the caller's modifier does not affect it.
        CarouselSection(
            carousel = iconsCarouselSection,
            contentPadding = contentPadding,
            modifier = modifier,
        ) { item ->
            CircularCarouselItem(
                modifier = Modifier
                    .size(IconsCarouselDefaults.iconsCarouselHeight),
                item = CircularItem(
                    imageUrl = item.imageUrl,
                    title = item.title,
                    analyticsEvent = item.analyticsEvent,
                ),
                onClick = {
                    onComponentClick(item)
                }
            )
        }
    }
}
