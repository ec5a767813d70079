/*
 * Shows the home screen's loading placeholder: a surface holding one shimmer block painted in a
 * fixed pale solid colour.
 */
package br.com.jalvirel.gastro.modules.home.ui

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ShimmerColumn
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SpacingSize

@Composable
fun HomeLoading(modifier: Modifier = Modifier) {
    // The brush is a single hard-coded colour rather than one taken from DMTheme.
    Surface(
        modifier = modifier,
        content = {
            SingleLoadingItem(Modifier, SolidColor(Color(0xFFf0eae7)))
        }
    )
}

/**
 * Stacks, inside 12dp horizontal padding, a 24dp bar at 60% width, an 8dp gap, a 24dp bar at the
 * default width fraction, then a trailing 16dp gap. Being internal, it lets other code in the
 * module pass its own brush.
 */
@Composable
internal fun SingleLoadingItem(modifier: Modifier = Modifier, brush: Brush) = ShimmerColumn(
    modifier = modifier.padding(horizontal = 12.dp),
    items = listOf(
        SpacingSize.HorizontalFractionSpacing(
            height = 24.dp,
            widthFraction = 0.6f
        ),
        SpacingSize.VerticalSpace(8.dp),
        SpacingSize.HorizontalFractionSpacing(
            height = 24.dp
        ),
        SpacingSize.VerticalSpace(16.dp),
    ),
    brush = brush
)
