/*
 * Shows a shimmer placeholder for product offers while they load. ProductOffersLoading configures
 * ShimmerLoading with three copies of the accent tint3 colour whose alpha dips from 1.0 to 0.4 and
 * back. It also passes a content lambda that draws one placeholder row with the brush it receives.
 */
package br.com.jalvirel.gastro.modules.campaign.product.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SpacingSize
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ShimmerLoading
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ShimmerRow
import app.theme.ColorPalette

@Composable
fun ProductOffersLoading(
    modifier: Modifier
) {
    ShimmerLoading(
        modifier = modifier,
        colors = listOf(
            ColorPalette.AccentColors.tint3.copy(alpha = 1.0f),
            ColorPalette.AccentColors.tint3.copy(alpha = 0.4f),
            ColorPalette.AccentColors.tint3.copy(alpha = 1.0f)
        ),
        content = { brush ->
            ShimmerProductRow(brush)
        }
    )
}

/**
 * The row has a block sized with widthFraction 0.5, a 16 dp gap, then a block sized with
 * widthFraction 1, each 200 dp tall. The row is padded 16 dp horizontally and 8 dp vertically.
 */
@Composable
private fun ShimmerProductRow(brush: Brush) = ShimmerRow(
    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
    items = listOf(
        SpacingSize.HorizontalFractionSpacing(
            height = 200.dp,
            widthFraction = .5f
        ),
        SpacingSize.HorizontalSpace(16.dp),
        SpacingSize.HorizontalFractionSpacing(
            height = 200.dp,
            widthFraction = 1f
        )
    ),
    brush = brush
)
