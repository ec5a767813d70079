/*
 * Shows a placeholder while orders load. ShimmerLoading receives three tints of one accent colour
 * and gives its lambda a brush, which is passed straight to ShimmerColumn to paint the placeholder
 * items.
 */
package br.com.jalvirel.gastro.modules.orders.list.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette.AccentColors
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ShimmerLoading
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ShimmerColumn
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SpacingSize

@Composable
fun LoadingOrders(modifier: Modifier = Modifier) {
    ShimmerLoading(
        modifier = modifier,
        colors = listOf(
            AccentColors.tint3.copy(alpha = 1f),
            AccentColors.tint3.copy(alpha = 0.4f),
            AccentColors.tint3.copy(alpha = 1f),
        ),
    ) { brush ->
        ShimmerColumn(
            modifier = modifier.then(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 32.dp)),
            items = List(12) { index ->
                if (index % 2 == 0) {
                    SpacingSize.HorizontalFractionSpacing(100.dp)
                } else {
                    SpacingSize.VerticalSpace(8.dp)
                }
            },
            brush = brush
        )
    }
}
