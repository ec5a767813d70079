/*
 * Shows a section's banners in a horizontal pager whose pages take 92% of the measured width, with
 * page indicators below when there is more than one banner. The same pager state drives both the
 * pager and the indicators, so the indicators follow the page that is currently shown.
 */
package br.com.jalvirel.gastro.modules.home.ui.sections.banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.home.model2.SectionWithItems
import banner.AutoAspectBannerCarouselDefaults

/**
 * Each banner is drawn in the Auto format, and its click calls onSelect. contentPadding goes to
 * the pager only, not to the indicators.
 */
@Composable
fun AutoAspectBannerCarousel(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = AutoAspectBannerCarouselDefaults.padding,
    carousel: SectionWithItems<Banner>,
    onSelect: (Banner) -> Unit = {},
) {

    // The page count is read through a lambda from carousel.items.size, so the pager follows the
    // current list size, and the state is remembered across recompositions.
    val pagerState = rememberPagerState(pageCount = { carousel.items.size })

    // BoxWithConstraints supplies maxWidth, from which the fixed page width below is computed.
    BoxWithConstraints(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {

        // Each page is 92% of the measured width, e.g. 360dp gives 331.2dp, so part of the
        // next page shows beside it.
        val pageSize = remember(maxWidth) { maxWidth * 0.92f }

        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // beyondViewportPageCount = 1 keeps one extra page composed beyond the visible ones.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier,
                contentPadding = contentPadding,
                pageSize = PageSize.Fixed(pageSize),
                beyondViewportPageCount = 1,
                pageSpacing = AutoAspectBannerCarouselDefaults.spacing,
                flingBehavior = PagerDefaults.flingBehavior(
                    state = pagerState,
                ),
            ) { page ->

                br.com.jalvirel.gastro.modules.home.ui.sections.banner.Banner(
                    modifier = Modifier.fillMaxWidth(),
                    banner = carousel.items[page],
                    format = Banner.Format.Auto,
                    cornerRadius = 4.dp,
                    onClick = onSelect,
                )
            }

            // With zero or one banner there is nothing to page through, so no indicators are
            // drawn.
            if (carousel.items.size > 1) {
                BannerPagerIndicators(
                    count = carousel.items.size,
                    pagerState = pagerState,
                )
            }
        }

    }
}
