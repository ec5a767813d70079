package br.com.jalvirel.gastro.modules.home.ui.sections.lastcompanies

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sections.LastCompaniesSection
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import br.com.jalvirel.gastro.modules.home.ui.sections.carousel.CarouselSection
import br.com.jalvirel.gastro.modules.home.ui.sections.carousel.CircularCarouselItem
import carousel.CircularItem
import home.lastcompanies.LastCompaniesDefaults
import home.lastcompanies.LastCompanyItem

/**
 * Each entry is drawn as a square circular item, with width and height both set to the card width.
 */
@Composable
fun LastCompaniesSection(
    modifier: Modifier = Modifier,
    carousel: LastCompaniesSection,
    padding: PaddingValues = LastCompaniesDefaults.instance.contentPadding,
    onItemClick: (LastCompanyItem) -> Unit = {},
) {
    surface {
        // The modifier applies to the carousel inside the surface. Each item's tracking becomes
        // the circular item's analytics event. A click returns the original LastCompanyItem, not
        // the CircularItem built here.
        CarouselSection(
            carousel = carousel,
            contentPadding = padding,
            modifier = modifier,
        ) { item ->
            CircularCarouselItem(
                modifier = Modifier
                    .size(LastCompaniesDefaults.instance.cardWidth),
                item = CircularItem(
                    imageUrl = item.imageUrl,
                    title = item.title,
                    analyticsEvent = item.tracking,
                ),
                onClick = {
                    onItemClick(item)
                }
            )
        }
    }
}
