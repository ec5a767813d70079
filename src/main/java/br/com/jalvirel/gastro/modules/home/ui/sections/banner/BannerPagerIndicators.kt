/*
 * Draws a centered row of pill-shaped page indicators for a pager, one per index up to count. Each
 * indicator watches whether the pager's current page is its own and animates its width and color
 * toward the selected or unselected target. A canvas then paints a rounded rectangle at the
 * animated width, so the wide pill appears to slide between pages.
 */
package br.com.jalvirel.gastro.modules.home.ui.sections.banner

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.theme.DMTheme
import banner.LandscapeBannerCarouselDefaults

@Composable
fun BannerPagerIndicators(
    count: Int,
    pagerState: PagerState,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Top
    ) {
        // Indicator indices run from 0 until count, and a count of zero leaves the row empty.
        repeat(count) {
            PageIndicator(page = it, pagerState = pagerState)
        }
    }
}

@Composable
private fun PageIndicator(
    modifier: Modifier = Modifier,
    size: DpSize = LandscapeBannerCarouselDefaults.size,
    page: Int,
    pagerState: PagerState
) {
    // derivedStateOf makes this indicator recompose only when its selected flag flips, not on
    // every change of currentPage.
    val selected = remember {
        derivedStateOf { pagerState.currentPage == page }
    }

    // The selected indicator is full width, the others a third of it
    val indicatorSize = animateDpAsState(
        targetValue = if (selected.isSelected) size.width else size.width.div(3),
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioMediumBouncy,
            stiffness = Spring.StiffnessLow
        ),
        label = "scale-pager"
    )
    // Uses the default animation spec, so the color crossfades while the width springs.
    val color = animateColorAsState(
        targetValue = if (selected.isSelected) ColorPalette.shade17 else ColorPalette.NeutralColors.hue10,
        label = "color-pager"
    )
    val density = LocalDensity.current
    // Half the default height as the radius gives semicircular ends when the default size is used.
    val cornerRadius = with(density) { LandscapeBannerCarouselDefaults.size.height.toPx().times(0.5f) }

    // The canvas is sized to the animated width, so the centered row re-lays out on every
    // animation frame.
    Canvas(
        modifier = modifier.size(width = indicatorSize.value, height = size.height),
        onDraw = {
            drawRoundRect(
                color = color.value,
                topLeft = Offset.Zero,
                size = Size(width = indicatorSize.value.toPx(), height = size.height.toPx()),
                cornerRadius = CornerRadius(cornerRadius, cornerRadius)
            )
        }
    )
}

/**
 * Reading value during composition subscribes the caller to changes of the derived selection.
 */
private val State<Boolean>.isSelected: Boolean
    get() = value
