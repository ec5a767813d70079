/*
 * Draws the loading layout, with a header showing the given title and subtitle above a shimmer
 * placeholder that fills the remaining height.
 */
package br.com.jalvirel.gastro.modules.coupon.packages.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ShimmerLoading
import app.theme.ColorPalette

@Composable
fun LoadingBriveVel(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the header gets the 32dp top padding. The caller's modifier applies to the whole
        // Column.
        BriveVelHeader(
            modifier = Modifier.padding(top = 32.dp),
            title = title,
            subtitle = subtitle,
        )

        // weight(1f) makes the shimmer take all vertical space left under the header. Its gradient
        // runs from full tint3 to 40% alpha and back to full, and the resulting brush is passed to
        // the shared placeholder content.
        ShimmerLoading(
            modifier = Modifier.weight(1f),
            colors = listOf(
                ColorPalette.AccentColors.tint3.copy(alpha = 1f),
                ColorPalette.AccentColors.tint3.copy(alpha = 0.4f),
                ColorPalette.AccentColors.tint3.copy(alpha = 1f)
            ),
            content = { brush ->
                LoadingBriveVelSingletons.loadingShimmer(brush)
            },
        )
    }
}
