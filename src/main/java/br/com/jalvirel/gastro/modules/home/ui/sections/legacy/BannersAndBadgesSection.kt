/*
 * Renders a home-screen section that stacks a banner carousel above an optional horizontal row of
 * clickable badge chips, all on a tinted surface. The given content padding is split in two. Its
 * top and bottom go on the column. Its start and end become the content padding of each horizontal
 * list, so items scroll under the edges but start inset. Taps are passed to the caller's
 * callbacks, which do nothing by default.
 */
package br.com.jalvirel.gastro.modules.home.ui.sections.legacy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.material.Chip
import androidx.compose.material.ExperimentalMaterialApi
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import br.com.jalvirel.gastro.modules.home.ui.sections.banner.AutoAspectBannerCarousel
import br.com.jalvirel.gastro.modules.home.ui.sections.banner.Banner
import home.badge.Badge
import home.badge.LegacyBannersAndBadgesSectionDefaults
import ui.widgets.ChipDefaults
import app.home.model2.LegacyBannersAndBadgesSection
import app.theme.ColorPalette
import app.theme.DMTheme

/**
 * The section object itself is handed to the carousel as its data, while its badges list drives
 * the chip row below.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BannersAndBadgesSection(
    modifier: Modifier = Modifier,
    section: LegacyBannersAndBadgesSection,
    contentPadding: PaddingValues = LegacyBannersAndBadgesSectionDefaults.padding,
    onBannerClick: (Banner) -> Unit = {},
    onBadgeClick: (Badge) -> Unit = {},
) {
    val layoutDirection = LocalLayoutDirection.current

    // Start and end are resolved for the current layout direction. They are then rebuilt as
    // relative PaddingValues for both horizontal lists, so each list gets the same inset.
    val startPadding = contentPadding.calculateStartPadding(layoutDirection)
    val endPadding = contentPadding.calculateEndPadding(layoutDirection)

    Surface(
        modifier = modifier,
        color = ColorPalette.AccentColors.tint4,
    ) {
        // Only vertical padding is applied here. Horizontal padding stays with the lists so their
        // content can scroll to the screen edges.
        Column(
            modifier =
            Modifier
                .padding(
                    top = contentPadding.calculateTopPadding(),
                    bottom = contentPadding.calculateBottomPadding(),
                ),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
        ) {
            AutoAspectBannerCarousel(
                contentPadding =
                PaddingValues(
                    start = startPadding,
                    end = endPadding,
                ),
                carousel = section,
                onSelect = onBannerClick,
            )
            // Skipping the row when there are no badges avoids the 16dp spacing that would
            // otherwise follow the carousel.
            if (section.badges.isNotEmpty()) {
                LazyRow(
                    contentPadding =
                    PaddingValues(
                        start = startPadding,
                        end = endPadding,
                    ),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Items are built by index. Each badge is captured in its own click lambda, so
                    // a tap reports that chip's badge.
                    items(section.badges.size) {
                        val badge = section.badges[it]
                        // Every chip has a fixed height of 40dp, 4dp corners and a white
                        // background, whatever its title length.
                        Chip(
                            onClick = { onBadgeClick(badge) },
                            modifier = Modifier.height(40.dp),
                            shape = RoundedCornerShape(4.dp),
                            colors = ChipDefaults.chipColors(backgroundColor = Color.White),
                        ) {
                            Text(
                                text = badge.title,
                                style = DMTheme.typography.button,
                            )
                        }
                    }
                }
            }
        }
    }
}
