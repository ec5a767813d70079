/*
 * Draws a shimmering placeholder for search results while they load: a single bar above three rows
 * of chip-sized blocks. SearchLoading configures ShimmerLoading with a three-stop tint palette and
 * hands the brush it receives to ShimmerCategories. ShimmerCategories paints every placeholder
 * shape with that one brush.
 */
package br.com.jalvirel.gastro.modules.search.ui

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
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ShimmerColumn
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ShimmerLoading
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ShimmerRow
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SpacingSize
import app.theme.ColorPalette

@Composable
fun SearchLoading(
    modifier: Modifier
) {
    // The colour stops are one accent tint at full, 40% and full alpha. The caller's modifier goes
    // to ShimmerLoading, while ShimmerCategories gets a fresh Modifier.
    ShimmerLoading(
        modifier = modifier,
        colors = listOf(
            ColorPalette.AccentColors.tint3.copy(alpha = 1f),
            ColorPalette.AccentColors.tint3.copy(alpha = 0.4f),
            ColorPalette.AccentColors.tint3.copy(alpha = 1f)
        ),
    ) { brush ->
        ShimmerCategories(modifier = Modifier, brush = brush)
    }
}

@Composable
private fun ShimmerCategories(modifier: Modifier, brush: Brush) {

    // The 16dp horizontal padding matches the 16dp start inset of SearchHistory rows.
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ShimmerColumn(
            modifier = Modifier.fillMaxWidth(),
            brush = brush,
            items = listOf(
                SpacingSize.HorizontalFractionSpacing(30.dp, .5f)
            ),
        )
        Spacer(modifier = Modifier.height(16.dp))
        // List(10) alternates by index parity. Indexes 0, 2, 4, 6 and 8 give five 80x24dp blocks,
        // and the odd indexes give 8dp gaps, including one trailing at index 9. Each row therefore
        // requests 5×80 + 5×8 = 440dp of width.
        ShimmerRow(
            modifier = Modifier.fillMaxWidth(),
            items = List(10) { index ->
                if (index % 2 == 0) SpacingSize.FixedSpacing(height = 24.dp, width = 80.dp) else SpacingSize.HorizontalSpace(
                    8.dp
                )
            },
            brush = brush
        )
        // The 16dp spacers keep equal gaps between the bar and each chip row.
        Spacer(modifier = Modifier.height(16.dp))
        ShimmerRow(
            modifier = Modifier.fillMaxWidth(),
            items = List(10) { index ->
                if (index % 2 == 0) SpacingSize.FixedSpacing(height = 24.dp, width = 80.dp) else SpacingSize.HorizontalSpace(
                    8.dp
                )
            },
            brush = brush
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The third row repeats the same ten-item pattern as the two above it.
        ShimmerRow(
            modifier = Modifier.fillMaxWidth(),
            items = List(10) { index ->
                if (index % 2 == 0) SpacingSize.FixedSpacing(height = 24.dp, width = 80.dp) else SpacingSize.HorizontalSpace(
                    8.dp
                )
            },
            brush = brush
        )
    }
}
