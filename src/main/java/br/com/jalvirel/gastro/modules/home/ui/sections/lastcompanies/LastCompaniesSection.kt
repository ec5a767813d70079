/*
 * Lays out the last-companies section as a carousel of circular items, with each item's image,
 * title and analytics event copied into a CircularItem, and padding and item size taken from
 * LastCompaniesDefaults.
 */
package br.com.jalvirel.gastro.modules.home.ui.sections.lastcompanies

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.home.model2.LastCompaniesSection
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import br.com.jalvirel.gastro.modules.home.ui.sections.carousel.CarouselSection
import br.com.jalvirel.gastro.modules.home.ui.sections.carousel.CircularCarouselItem
import carousel.CircularItem
import home.lastcompanies.LastCompaniesDefaults
import app.home.model2.HomeComponent

/**
 * onComponentClick defaults to a no-op, so callers that omit it get items that show but ignore
 * taps, and contentPadding falls back to LastCompaniesDefaults.contentPadding.
 */
@Composable
fun LastCompaniesSection(
    modifier: Modifier = Modifier,
    lastCompaniesSection: LastCompaniesSection,
    contentPadding: PaddingValues = LastCompaniesDefaults.contentPadding,
    onComponentClick: (HomeComponent) -> Unit = {},
) {
    // size uses cardWidth for both width and height, so each company item is a square whose side
    // equals the card width.
    Surface {
        // The modifier applies to the carousel inside the surface. Each item's analytics event becomes
        // the circular item's analytics event. A click returns the original LastCompanyItem, not
        // the CircularItem built here.
        CarouselSection(
            carousel = lastCompaniesSection,
            contentPadding = contentPadding,
            modifier = modifier,
        ) { item ->
            CircularCarouselItem(
                modifier = Modifier
                    .size(LastCompaniesDefaults.cardWidth),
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
