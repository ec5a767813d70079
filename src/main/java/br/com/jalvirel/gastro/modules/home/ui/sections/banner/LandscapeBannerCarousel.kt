/*
 * Shows a BannersSection as a horizontal pager where the settled banner sits centred and its
 * neighbours peek in at the sides, shrunk and faded by their distance from it. One PagerState
 * drives the pager, its fling behaviour, each page's graphics layer and BannerPagerIndicators, so
 * all of them follow the same scroll position. Only the top and bottom parts of contentPadding are
 * applied.
 */
package br.com.jalvirel.gastro.modules.home.ui.sections.banner

import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import app.home.model2.BannersSection
import androidx.compose.animation.core.FastOutSlowInEasing
import banner.LandscapeBannerCarouselDefaults
import kotlin.math.abs

/**
 * A Landscape Banner Carousel with click actions
 *
 * @param modifier The [modifiers][Modifier] to be applied to the carousel
 * @param carousel The [BannersSection] to be displayed
 * @param contentPadding The [padding][PaddingValues] to be applied to the carousel
 *
 */
@Composable
fun LandscapeBannerCarousel(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = LandscapeBannerCarouselDefaults.padding,
    carousel: BannersSection,
    onPageChange: (Banner) -> Unit = {},
) {
    // The count is read through a lambda, so changes in the number of items are picked up. An
    // empty list gives a pager with no pages.
    val pagerState = rememberPagerState(pageCount = { carousel.items.size })
    // Because the snap distance is at most one page, even a fast fling moves by a single banner.
    val fling = PagerDefaults.flingBehavior(
        state = pagerState,
        pagerSnapDistance = PagerSnapDistance.atMost(1),
        decayAnimationSpec = rememberSplineBasedDecay(),
    )

    val topPadding = contentPadding.calculateTopPadding()
    val bottomPadding = contentPadding.calculateBottomPadding()

    BoxWithConstraints(
        modifier = modifier.padding(top = topPadding, bottom = bottomPadding),
    ) {
        // Despite its name, this is the fixed page width: 80% of maxWidth, recomputed only when
        // maxWidth changes.
        val horizontalPadding = remember(maxWidth) {
            maxWidth * 0.8f
        }

        // Used as start and end padding, so the page and the paddings fill the whole width. At
        // 360dp the page is 288dp, with 36dp on each side where the neighbours show.
        val pageSize = maxWidth * 0.1f

        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            HorizontalPager(
                modifier = Modifier.fillMaxWidth(),
                state = pagerState,
                contentPadding = PaddingValues(
                    start = pageSize,
                    end = pageSize,
                ),
                pageSize = PageSize.Fixed(horizontalPadding),
                pageSpacing = 0.dp,
                beyondViewportPageCount = 1,
                flingBehavior = fling,
            ) { pageIndex ->
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier.graphicsLayer {
                        // With currentPage 2 and a fraction of 0.3, page 2 gets 0.3 and page 3
                        // gets -0.7.
                        val pageOffset = pagerState.offsetForPage(pageIndex)
                        // The scale is 1 when the page is settled and eases toward 0.9 while
                        // |offset| is below 1. At exactly ±1 both branches give 0.9, so there is
                        // no jump.
                        val scale = lerpFloat(
                            pageOffset = pageOffset,
                            currentPageValue = { 1f },
                            veryClosePageValue = {
                                lerp(
                                    1f, 0.9f,
                                    FastOutSlowInEasing.transform(abs(pageOffset)),
                                )
                            },
                            farAwayPageValue = { 0.9f },
                        )

                        // Alpha falls linearly with distance: an offset of 0.5 gives 0.9, and an
                        // offset of 1 gives 0.8.
                        alpha = lerp(1f, 0.8f, abs(pageOffset))

                        scaleX = scale
                        scaleY = scale
                    },
                ) {
                    // onPageChange is passed to the banner as its click handler and receives the
                    // tapped banner.
                    Banner(
                        banner = carousel.items[pageIndex],
                        format = carousel.format,
                        onClick = onPageChange,
                    )
                }
            }
            BannerPagerIndicators(
                count = carousel.items.size,
                pagerState = pagerState,
            )
        }
    }
}

// Signed distance of the given page from the currently settled position.
private fun PagerState.offsetForPage(page: Int): Float =
    currentPage - page + currentPageOffsetFraction

// Picks a value depending on whether the page is current, adjacent or further away.
private fun <T> lerpFloat(
    pageOffset: Float,
    currentPageValue: () -> T,
    veryClosePageValue: () -> T,
    farAwayPageValue: () -> T,
): T = if (pageOffset == 0f) {
    currentPageValue()
} else if (!(pageOffset <= -1f) && !(pageOffset >= 1f)) {
    // This branch covers offsets strictly between -1 and 1, apart from 0. An offset of exactly -1
    // or 1 falls through to the far-away value.
    veryClosePageValue()
} else {
    farAwayPageValue()
}
