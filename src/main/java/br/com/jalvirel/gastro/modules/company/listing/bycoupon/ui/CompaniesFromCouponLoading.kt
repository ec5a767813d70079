/*
 * Shows a shimmering placeholder while companies load. ShimmerLoading wraps one full-width box,
 * 160dp tall, and a pill-shaped block is pinned to that box's bottom-left corner.
 */
package br.com.jalvirel.gastro.modules.company.listing.bycoupon.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ShimmerLoading
import kotlin.collections.listOf
import theme.Palette.AccentColors

/**
 * The function is internal, so it is visible only inside this module.
 */
@Composable
internal fun CompaniesFromCouponLoading(
    modifier: Modifier = Modifier
) {
    // The three gradient stops are tint3 at full, 40% and full alpha, so the shimmer dims in the
    // middle. The outer padding is 16dp start, 0 top, 16dp end and 18dp bottom.
    // RoundedCornerShape(100) means 100 percent corners, which makes the 124×44dp block a full
    // pill.
    ShimmerLoading(
        modifier = modifier,
        colors = listOf(
            AccentColors.tint3.copy(alpha = 1f),
            AccentColors.tint3.copy(alpha = .4f),
            AccentColors.tint3.copy(alpha = 1f)
        ),
        content = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp, 0.dp, 16.dp, 18.dp)
                    .height(160.dp),
                contentAlignment = Alignment.BottomStart,
                content = {
                    Box(
                        modifier = Modifier
                            .width(124.dp)
                            .height(44.dp)
                            .clip(RoundedCornerShape(100))
                            .background(Color.Green)
                    )
                }
            )
        }
    )
}
