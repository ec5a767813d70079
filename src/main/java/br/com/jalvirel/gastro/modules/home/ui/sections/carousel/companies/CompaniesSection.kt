/*
 * Renders a carousel of companies inside a Surface. It hands the section data to the generic
 * CarouselSection and supplies a renderer that draws each company at a fixed card width.
 */
package br.com.jalvirel.gastro.modules.home.ui.sections.carousel.companies

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import br.com.jalvirel.gastro.modules.home.ui.sections.carousel.CarouselSection
import companies.carousel.CompaniesCarouselSectionDefaults
import app.home.model2.CompaniesCarouselSection

@Composable
fun CompaniesCarouselSection(
    modifier: Modifier = Modifier,
    carousel: CompaniesCarouselSection,
    contentPadding: PaddingValues = CompaniesCarouselSectionDefaults.contentPadding,
    onItem: (CarouselCompany) -> Unit = {},
) = Surface {
    // The caller's modifier goes to CarouselSection, while each item gets its own width-only
    // modifier. A click passes that item to onItem, which does nothing by default.
    CarouselSection(
        modifier = modifier,
        carousel = carousel,
        contentPadding = contentPadding,
        renderItem = { item ->
            CompanyCarouselItem(
                modifier = Modifier.width(CompaniesCarouselSectionDefaults.cardWidth),
                item = item,
                onItemClick = { onItem(item) },
            )
        },
    )
}
