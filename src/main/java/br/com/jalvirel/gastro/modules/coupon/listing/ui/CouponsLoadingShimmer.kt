/*
 * Lays out a loading placeholder for the coupon list: a full-width column holding one
 * ShimmerColumn built from seven repeated entry pairs, all painted with the brush the caller
 * supplies.
 */
package br.com.jalvirel.gastro.modules.coupon.listing.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ShimmerColumn
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SpacingSize

/**
 * The caller supplies the brush, so any animation that drives it lives outside this function, and
 * one brush can paint several of these placeholders.
 */
@Composable
internal fun CouponsLoadingShimmer(brush: Brush) {
    // Top arrangement packs the content from the top of the column. Horizontal centering only
    // takes effect if a child ends up narrower than the full width.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The list holds seven HorizontalFractionSpacing(120.dp) entries, each followed by
        // VerticalSpace(1.dp), so it ends on a spacer rather than a block. To change the number of
        // rows, add or remove whole pairs so this pattern stays intact.
        ShimmerColumn(
            modifier = Modifier.fillMaxWidth(),
            brush = brush,
            items = listOf(
                SpacingSize.HorizontalFractionSpacing(120.dp),
                SpacingSize.VerticalSpace(1.dp),
                SpacingSize.HorizontalFractionSpacing(120.dp),
                SpacingSize.VerticalSpace(1.dp),
                SpacingSize.HorizontalFractionSpacing(120.dp),
                SpacingSize.VerticalSpace(1.dp),
                SpacingSize.HorizontalFractionSpacing(120.dp),
                SpacingSize.VerticalSpace(1.dp),
                SpacingSize.HorizontalFractionSpacing(120.dp),
                SpacingSize.VerticalSpace(1.dp),
                SpacingSize.HorizontalFractionSpacing(120.dp),
                SpacingSize.VerticalSpace(1.dp),
                SpacingSize.HorizontalFractionSpacing(120.dp),
                SpacingSize.VerticalSpace(1.dp)
            )
        )
    }
}
