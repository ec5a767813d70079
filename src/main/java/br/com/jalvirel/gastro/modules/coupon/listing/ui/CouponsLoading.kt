package br.com.jalvirel.gastro.modules.coupon.listing.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ShimmerLoading
import app.theme.ColorPalette.AccentColors

@Composable
fun CouponsLoading(modifier: Modifier) {
    // The colours are the same tint at full, 40% and full alpha, so only the middle of the
    // gradient is fainter.
    ShimmerLoading(
        modifier = modifier,
        colors = listOf(
            AccentColors.tint3.copy(alpha = 1f),
            AccentColors.tint3.copy(alpha = .4f),
            AccentColors.tint3.copy(alpha = 1f)
        ),
        content = {},
    )
}
