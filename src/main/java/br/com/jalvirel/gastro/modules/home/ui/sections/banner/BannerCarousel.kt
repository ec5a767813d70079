/*
 * Picks a carousel by the section's format. Auto goes to the auto-aspect pager, and any other
 * format goes to the landscape carousel. Both get the same modifier, padding and callback.
 */
package br.com.jalvirel.gastro.modules.home.ui.sections.banner

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.home.model2.BannersSection
import banner.BannerCarouselDefaults

@Composable
fun BannerCarousel(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = BannerCarouselDefaults.padding,
    section: BannersSection = BannersSection(),
    onSelect: (Banner) -> Unit = {},
) {
    if (section.format == Banner.Format.Auto) {
        AutoAspectBannerCarousel(
            modifier = modifier,
            contentPadding = contentPadding,
            carousel = section,
            onSelect = onSelect,
        )
    } else {
        // Every format other than Auto takes this branch.
        LandscapeBannerCarousel(
            modifier = modifier,
            contentPadding = contentPadding,
            carousel = section,
            onPageChange = onSelect,
        )
    }
}
