/*
 * Renders one home screen section as an optional header above a body, and picks the body
 * composable by the section's runtime type. Section splits the given padding: the top and bottom
 * parts pad the whole column, while the start and end parts go down to both the header and the
 * body, so their children apply that inset themselves. SectionContent then hands the section,
 * modifier, horizontal padding and click callback to the matching composable. hideHeader both
 * removes the header and switches vertical sections to their small size.
 */
package br.com.jalvirel.gastro.modules.home.ui.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp

import app.home.model2.BannersSection
import app.home.model2.BannerMosaicSection
import app.home.model2.CtaBannerSection
import app.home.model2.HomeComponent
import app.home.model2.ImagesCarouselSection
import app.home.model2.IconsCarouselSection
import app.home.model2.LastCompaniesSection
import app.home.model2.LegacyBannersAndBadgesSection
import app.home.model2.CompaniesCarouselSection
import app.home.model2.ProductCarouselSection
import app.home.model2.Section
import app.home.model2.SectionDefaults

import br.com.jalvirel.gastro.modules.home.ui.SectionHeader
import br.com.jalvirel.gastro.modules.home.ui.sections.banner.BannerCarousel
import br.com.jalvirel.gastro.modules.home.ui.sections.banner.CTABanner
import br.com.jalvirel.gastro.modules.home.ui.sections.banner.ImagesCarousel
import br.com.jalvirel.gastro.modules.home.ui.sections.carousel.companies.CompaniesCarouselSection
import br.com.jalvirel.gastro.modules.home.ui.sections.carousel.products.ProductsCarouselSection
import br.com.jalvirel.gastro.modules.home.ui.sections.icons.IconsCarouselSection
import br.com.jalvirel.gastro.modules.home.ui.sections.lastcompanies.LastCompaniesSection
import br.com.jalvirel.gastro.modules.home.ui.sections.legacy.BannersAndBadgesSection
import br.com.jalvirel.gastro.modules.home.ui.sections.mosaic.BannerMosaic
import br.com.jalvirel.gastro.modules.home.ui.sections.vertical.VerticalSection

@Composable
fun Section(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = SectionDefaults.padding,
    section: Section,
    onComponentClick: (HomeComponent) -> Unit = {},
    hideHeader: Boolean = false
) {
    // Start and end padding depend on layout direction, so the direction is read here to resolve
    // them. For example, PaddingValues(horizontal = 16.dp, vertical = 8.dp) gives the column 8.dp
    // at top and bottom and passes 16.dp on each side to the header and the body.
    val direction = LocalLayoutDirection.current
    val sectionPaddingValues = PaddingValues(
        top = contentPadding.calculateTopPadding(),
        bottom = contentPadding.calculateBottomPadding()
    )
    val itemsPaddingValues = PaddingValues(
        start = contentPadding.calculateStartPadding(direction),
        end = contentPadding.calculateEndPadding(direction)
    )

    // A header is drawn only when the caller does not hide it and the section actually has one.
    val header = if (hideHeader) null else section.header
    // The column is padded only vertically, so the header and body can fill the full width and
    // still inset their own items. 8.dp separates the header from the body when both are present.
    Column(
        modifier = modifier.padding(sectionPaddingValues),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        if (header != null) {
            // The header model is written with its fully qualified name because SectionHeader in
            // this file refers to the imported composable. Header clicks go to the same
            // onComponentClick as clicks on body items.
            SectionHeader(
                modifier = Modifier.fillMaxWidth(),
                padding = itemsPaddingValues,
                header = app.home.ui.SectionHeader(
                    title = header.title, subtitle = header.subtitle, action = header.action
                ),
                onClick = onComponentClick
            )
        }
        SectionContent(
            section = section,
            modifier = Modifier.fillMaxWidth(),
            contentPadding = itemsPaddingValues,
            onComponentClick = onComponentClick,
            hideHeader = hideHeader
        )
    }
}

/**
 * Dispatches on the section's type, and each branch forwards the same modifier, horizontal padding
 * and click callback under the parameter names its composable expects. hideHeader is passed in
 * only so vertical sections can pick their size.
 */
@Composable
private fun SectionContent(
    section: Section,
    modifier: Modifier,
    contentPadding: PaddingValues,
    onComponentClick: (HomeComponent) -> Unit,
    hideHeader: Boolean
) {
    // A section of any type not listed falls into else and renders nothing. The legacy
    // banners-and-badges branch receives no contentPadding at all.
    when (section) {
        is BannersSection -> BannerCarousel(
            modifier = modifier,
            contentPadding = contentPadding,
            section = section,
            onSelect = onComponentClick
        )
        is ImagesCarouselSection -> ImagesCarousel(
            modifier = modifier,
            carousel = section,
            contentPadding = contentPadding,
            onClick = onComponentClick
        )

        is BannerMosaicSection -> BannerMosaic(
            modifier = modifier,
            mosaicSection = section,
            contentPadding = contentPadding,
            onBannerClick = onComponentClick
        )

        is CtaBannerSection -> CTABanner(
            modifier,
            section,
            onComponentClick,
            contentPadding
        )

        is LastCompaniesSection -> LastCompaniesSection(
            modifier = modifier,
            lastCompaniesSection = section,
            contentPadding = contentPadding,
            onComponentClick = onComponentClick
        )

        is IconsCarouselSection -> IconsCarouselSection(
            modifier = modifier,
            iconsCarouselSection = section,
            contentPadding = contentPadding,
            onComponentClick = onComponentClick
        )

        is VerticalSection -> VerticalSection(
            modifier = modifier,
            section = if (!hideHeader) {
                // With the header visible, the vertical section is copied with DefaultSize,
                // replacing whatever size it arrived with.
                section.copy(size = VerticalSection.SectionSize.DefaultSize)
            } else {
                // With the header hidden, SmallSize is forced instead, so the same section renders
                // at two sizes depending only on hideHeader.
                section.copy(size = VerticalSection.SectionSize.SmallSize)
            },
            contentPadding = contentPadding,
            onClick = onComponentClick
        )

        is LegacyBannersAndBadgesSection -> BannersAndBadgesSection(
            modifier, section, onBannerClick = onComponentClick, onBadgeClick = onComponentClick,
        )

        is CompaniesCarouselSection -> CompaniesCarouselSection(
            modifier = modifier,
            carousel = section,
            contentPadding = contentPadding,
            onItem = onComponentClick
        )

        is ProductCarouselSection -> ProductsCarouselSection(
            modifier = modifier,
            carousel = section,
            padding = contentPadding,
            onItemClick = onComponentClick
        )

        else -> {}
    }
}
