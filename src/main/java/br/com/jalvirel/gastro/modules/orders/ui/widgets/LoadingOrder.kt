/*
 * Draws a skeleton placeholder for an order screen while its data loads. ShimmerLoading is given
 * three shades of the accent tint and hands a brush to its content lambda. Every ShimmerColumn and
 * ShimmerRow below paints its blocks with that same brush. Each block is described as a list of
 * spacing items. Dividers split the layout into three sections: a heading block, a thumbnail row
 * and a two-line block.
 */
package br.com.jalvirel.gastro.modules.orders.ui.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Divider
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ShimmerLoading
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ShimmerColumn
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ShimmerRow
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SpacingSize.FixedSpacing
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SpacingSize.HorizontalFractionSpacing
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SpacingSize.HorizontalSpace
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SpacingSize.VerticalSpace
import app.theme.ColorPalette

@Composable
fun LoadingOrder(
    modifier: Modifier,
) {
    // The gradient runs from full opacity to 0.4 alpha and back to full, so both ends match and
    // only the middle is lighter. The same caller modifier is passed both here and to the inner
    // Column.
    ShimmerLoading(
        modifier = modifier,
        colors = listOf(
            ColorPalette.AccentColors.tint3.copy(alpha = 1f),
            ColorPalette.AccentColors.tint3.copy(alpha = 0.4f),
            ColorPalette.AccentColors.tint3.copy(alpha = 1f)
        )
    ) { brush ->
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Heading block where each VerticalSpace adds a gap and each HorizontalFractionSpacing
            // adds a bar of the given height. The first two bars take 65% and 46% of the width.
            // The last two bars get no fraction argument.
            ShimmerColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                brush = brush,
                items = listOf(
                    VerticalSpace(16.dp),
                    HorizontalFractionSpacing(height = 24.dp, widthFraction = 0.65f),
                    VerticalSpace(8.dp),
                    HorizontalFractionSpacing(height = 16.dp, widthFraction = 0.46f),
                    VerticalSpace(32.dp),
                    HorizontalFractionSpacing(height = 16.dp),
                    VerticalSpace(8.dp),
                    HorizontalFractionSpacing(height = 16.dp)
                )
            )
            // This 8dp divider uses the same tint as the shimmer shades and separates the heading
            // block from the thumbnail row.
            Divider(
                color = ColorPalette.AccentColors.tint3,
                thickness = 8.dp
            )

            // Lays out, left to right, a fixed 40 by 54dp block, a 16dp gap and an 18dp bar at 48%
            // width.
            ShimmerRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 24.dp),
                brush = brush,
                items = listOf(
                    FixedSpacing(width = 40.dp, height = 54.dp),
                    HorizontalSpace(16.dp),
                    HorizontalFractionSpacing(height = 18.dp, widthFraction = 0.48f)
                )
            )
            // This thin 1dp divider marks a lighter break than the 8dp one above.
            Divider(
                color = ColorPalette.AccentColors.tint3,
                thickness = 1.dp
            )
            // Closing block with an 18dp bar and a 16dp bar, 16dp apart, neither given a width
            // fraction.
            ShimmerColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 32.dp),
                brush = brush,
                items = listOf(
                    HorizontalFractionSpacing(height = 18.dp),
                    VerticalSpace(16.dp),
                    HorizontalFractionSpacing(height = 16.dp)
                )
            )
        }
    }
}
