/*
 * Draws a placeholder skeleton of the checkout screen for use while it loads. ShimmerLoading
 * builds one brush from three shades of tint3 and passes it to its content lambda, where every
 * ShimmerRow and ShimmerColumn paints with that same brush. The layout is a top-aligned column:
 * two identical header rows, then three blocks of bars separated by thick dividers.
 */
package br.com.jalvirel.gastro.modules.checkout.ui.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette.Neutral.tint3
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Divider
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ShimmerColumn
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ShimmerLoading
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ShimmerRow
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SpacingSize.FixedSpacing
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SpacingSize.HorizontalFractionSpacing
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SpacingSize.HorizontalSpace
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SpacingSize.VerticalSpace

@Composable
fun CheckoutLoading(modifier: Modifier) {

    // The color stops run opaque, 40% alpha, opaque, all from tint3, so the middle of the gradient
    // is lighter than its two ends.
    ShimmerLoading(
        modifier = modifier,
        colors = listOf(
            tint3.copy(alpha = 1f),
            tint3.copy(alpha = 0.4f),
            tint3.copy(alpha = 1f),
        )
    ) { brush ->
        val baseModifier = Modifier.fillMaxWidth()
        // baseModifier only sets fillMaxWidth, and each child adds its own padding to it. With 16
        // dp of horizontal padding, each placeholder spans the full width minus 16 dp on each
        // side.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each header row is a fixed 40 by 54 dp block, then a 16 dp horizontal gap, then a
            // HorizontalFractionSpacing with 18 dp and 0.48f.
            ShimmerRow(
                modifier = baseModifier.padding(horizontal = 16.dp, vertical = 24.dp),
                items = listOf(
                    FixedSpacing(width = 40.dp, height = 54.dp),
                    HorizontalSpace(16.dp),
                    HorizontalFractionSpacing(18.dp, 0.48f)
                ),
                brush = brush
            )
            // This repeats the row above exactly, giving two header rows before the first divider.
            ShimmerRow(
                modifier = baseModifier.padding(horizontal = 16.dp, vertical = 24.dp),
                items = listOf(
                    FixedSpacing(width = 40.dp, height = 54.dp),
                    HorizontalSpace(16.dp),
                    HorizontalFractionSpacing(18.dp, 0.48f)
                ),
                brush = brush
            )
            // The divider uses tint3, the same base color as the shimmer stops, at 8 dp thick.
            Divider(
                color = tint3,
                thickness = 8.dp
            )
            // Each middle block is an 18 dp bar, a 16 dp vertical gap, then a 16 dp bar. Its 32 dp
            // of vertical padding is larger than the 24 dp used by the header rows.
            ShimmerColumn(
                modifier = baseModifier.padding(horizontal = 16.dp, vertical = 32.dp),
                items = listOf(
                    HorizontalFractionSpacing(18.dp),
                    VerticalSpace(16.dp),
                    HorizontalFractionSpacing(16.dp),
                ),
                brush = brush
            )
            Divider(
                color = tint3,
                thickness = 8.dp
            )
            ShimmerColumn(
                modifier = baseModifier.padding(horizontal = 16.dp, vertical = 32.dp),
                items = listOf(
                    HorizontalFractionSpacing(18.dp),
                    VerticalSpace(16.dp),
                    HorizontalFractionSpacing(16.dp),
                ),
                brush = brush
            )
            Divider(
                color = tint3,
                thickness = 8.dp
            )
            // The last block is one 18 dp bar followed by three 16 dp bars, each pair separated by
            // a 16 dp gap.
            ShimmerColumn(
                modifier = baseModifier.padding(horizontal = 16.dp, vertical = 32.dp),
                items = listOf(
                    HorizontalFractionSpacing(18.dp),
                    VerticalSpace(16.dp),
                    HorizontalFractionSpacing(16.dp),
                    VerticalSpace(16.dp),
                    HorizontalFractionSpacing(16.dp),
                    VerticalSpace(16.dp),
                    HorizontalFractionSpacing(16.dp),
                ),
                brush = brush
            )
        }
    }
}
