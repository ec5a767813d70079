/*
 * Renders a loading placeholder for a store list: a "Lojas" heading above a shimmer area that
 * stacks five skeleton items. ShimmerLoading builds one brush from three tints and passes it to
 * its content lambda, and every item paints its bars with that same brush.
 */
@file:JvmName("LoadingLegacyHomeKt")

package br.com.jalvirel.gastro.modules.bridge.home.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SpacingSize.HorizontalFractionSpacing
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SpacingSize.VerticalSpace
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ShimmerColumn
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ShimmerLoading
import app.theme.DMTheme
import app.theme.ColorPalette

/**
 * Shimmer placeholder listing stores while the legacy home is loading.
 */
@Composable
fun LegacyHomeLoading(modifier: Modifier = Modifier) {
    Surface(modifier = modifier) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text(text = "Lojas", style = DMTheme.typography.h6)
            // Weight 1f makes the shimmer area take the Column's remaining height after the
            // heading. The gradient runs opaque, then 0.4 alpha, then opaque again.
            ShimmerLoading(
                Modifier
                    .weight(1f)
                    .padding(vertical = 16.dp, horizontal = 16.dp),
                listOf(
                    ColorPalette.AccentColors.tint3.copy(alpha = 1f),
                    ColorPalette.AccentColors.tint3.copy(alpha = 0.4f),
                    ColorPalette.AccentColors.tint3.copy(alpha = 1f)
                )
            ) { brush ->
                repeat(5) {
                    // All five items receive the same brush instead of creating their own.
                    SingleLoadingItem(modifier = Modifier.fillMaxWidth(), brush = brush)
                }
            }
        }
    }
}

@Composable
private fun SingleLoadingItem(modifier: Modifier = Modifier, brush: Brush) {
    // Each item is a 24dp bar at 0.6 width, an 8dp gap, a second 24dp bar, and a trailing 16dp gap
    // that separates it from the next item. The 12dp radius is half of the 24dp height.
    ShimmerColumn(
        modifier = modifier,
        items = listOf(
            HorizontalFractionSpacing(height = 24.dp, widthFraction = .6f, radius = 12.dp),
            VerticalSpace(height = 8.dp),
            HorizontalFractionSpacing(height = 24.dp, radius = 12.dp),
            VerticalSpace(height = 16.dp)
        ),
        brush = brush
    )
}
