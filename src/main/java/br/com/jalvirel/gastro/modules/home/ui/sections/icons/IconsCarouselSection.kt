package br.com.jalvirel.gastro.modules.home.ui.sections.icons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sections.IconsCarouselSection
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import br.com.jalvirel.gastro.modules.home.ui.sections.carousel.CarouselSection
import br.com.jalvirel.gastro.modules.home.ui.sections.carousel.CircularCarouselItem
import carousel.CircularItem
import ui.carousel.IconsCarouselDefaults

/**
 * Each entry is drawn as a square circular item, with width and height both set to the icons
 * carousel height.
 */
@Composable
fun IconsCarouselSection(
    modifier: Modifier = Modifier,
    carousel: IconsCarouselSection,
    padding: PaddingValues = IconsCarouselDefaults.padding,
    onItemClick: (CircularItem) -> Unit = {},
) {
    surface {
        // The caller's modifier reaches the carousel inside the surface, not the surface itself. A
        // click hands back the original carousel item, not the CircularItem rebuilt from its
        // image, title and analytics event.
        CarouselSection(
            carousel = carousel,
            contentPadding = padding,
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
                    onItemClick(item)
                }
            )
        }
    }
}
