/*
 * Shows a shimmering placeholder for the product screen while content loads. ProductLoading hands
 * ShimmerLoading a gradient built from the accent tint, and ShimmerCategories draws its skeleton
 * inside it using the brush it is given. The skeleton is one top bar and three identical rows of
 * chips, each block separated by 16dp and all painted with that same brush.
 */
package br.com.jalvirel.gastro.modules.product.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ShimmerColumn
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ShimmerLoading
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ShimmerRow
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SpacingSize

@Composable
fun ProductLoading(modifier: Modifier) {
    // The gradient stops are symmetric: fully opaque at both ends and 0.4 alpha in the middle, all
    // from the same tint.
    ShimmerLoading(
        modifier = modifier,
        colors = listOf(
            ColorPalette.AccentColors.tint3.copy(alpha = 1f),
            ColorPalette.AccentColors.tint3.copy(alpha = 0.4f),
            ColorPalette.AccentColors.tint3.copy(alpha = 1f)
        )
    ) { brush ->
        ShimmerCategories(modifier = Modifier, brush = brush)
    }
}

@Composable
private fun ShimmerCategories(modifier: Modifier, brush: Brush) {
    // The 16dp horizontal padding applies to every bar and row below, so none of them reaches the
    // screen edges.
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title placeholder is a single entry, sized by ShimmerColumn from
        // HorizontalFractionSpacing(30.dp, 0.5f).
        ShimmerColumn(
            modifier = Modifier.fillMaxWidth(),
            items = listOf(SpacingSize.HorizontalFractionSpacing(30.dp, 0.5f)),
            brush = brush
        )

        // Each 16dp spacer separates one placeholder block from the next.
        Spacer(Modifier.height(16.dp))

        // List(10) yields indices 0 to 9, so even indices give five FixedSpacing(24.dp, 80.dp)
        // chips and odd indices give five 8dp gaps, ending on a gap at index 9.
        ShimmerRow(
            modifier = Modifier.fillMaxWidth(),
            brush = brush,
            items = List(10, { if (it % 2 == 0) SpacingSize.FixedSpacing(24.dp, 80.dp) else SpacingSize.HorizontalSpace(8.dp) })
        )

        Spacer(Modifier.height(16.dp))

        // Same items as the first row; edit all three rows together to keep them matching.
        ShimmerRow(
            modifier = Modifier.fillMaxWidth(),
            brush = brush,
            items = List(10, { if (it % 2 == 0) SpacingSize.FixedSpacing(24.dp, 80.dp) else SpacingSize.HorizontalSpace(8.dp) })
        )

        Spacer(Modifier.height(16.dp))

        ShimmerRow(
            modifier = Modifier.fillMaxWidth(),
            brush = brush,
            items = List(10, { if (it % 2 == 0) SpacingSize.FixedSpacing(24.dp, 80.dp) else SpacingSize.HorizontalSpace(8.dp) })
        )
    }
}
