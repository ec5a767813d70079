/*
 * Draws a skeleton placeholder for a purchase screen while its data loads. The public
 * LoadingEvnoVoPurchase wraps everything in ShimmerLoading, which hands a Brush to its content.
 * That one brush is passed to the header, the payment block and a bottom column, so every
 * placeholder is painted with the same brush. The private helpers only lay out fixed-size
 * placeholder items and hold no state.
 */
package br.com.jalvirel.gastro.modules.coupon.packages.purchase.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import resources.IconResources
import app.theme.ColorPalette
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SpacingSize
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ShimmerColumn
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ShimmerLoading
import androidx.compose.ui.res.painterResource

/**
 * Header placeholder: a fixed-size image sits above a column of shimmer items, with the whole
 * block centred horizontally.
 */
@Composable
private fun LoadingEvnoVoHeader(modifier: Modifier = Modifier, brush: Brush) {
    Column(
        modifier = modifier.padding(headerPadding),
        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(IconResources.evnoVoHeader),
            contentDescription = null,
            modifier = Modifier.size(imageSize)
        )
        // The list alternates VerticalSpace and FixedSpacing entries. The widest items are 243dp,
        // and fillMaxWidth with CenterHorizontally centres the narrower 164dp and 110dp ones
        // against them.
        ShimmerColumn(
            items = listOf(
                SpacingSize.VerticalSpace(4.dp),
                SpacingSize.FixedSpacing(width = 164.dp, height = 16.dp),
                SpacingSize.VerticalSpace(16.dp),
                SpacingSize.FixedSpacing(width = 110.dp, height = 35.dp),
                SpacingSize.VerticalSpace(10.dp),
                SpacingSize.FixedSpacing(width = 243.dp, height = 38.dp),
                SpacingSize.VerticalSpace(10.dp),
                SpacingSize.FixedSpacing(width = 243.dp, height = 20.dp),
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxWidth(),
            brush = brush,
        )
    }
}

@Composable
fun LoadingEvnoVoPurchase(modifier: Modifier = Modifier) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // weight(1f) gives the shimmer area all the height left in the outer Column. The three
        // colours are tint3 at alpha 1, then 0.4, then 1, so the colour list starts and ends with
        // the same fully opaque colour.
        ShimmerLoading(
            modifier = Modifier
                .weight(1f),
            colors = listOf(
                ColorPalette.AccentColors.tint3.copy(alpha = 1f),
                ColorPalette.AccentColors.tint3.copy(.4f),
                ColorPalette.AccentColors.tint3.copy(alpha = 1f)
            )
        ) { brush ->
            LoadingEvnoVoHeader(
                modifier = Modifier.padding(top = 32.dp),
                brush = brush
            )
            LoadingEvnoVoPurchasePayment(
                modifier = Modifier.padding(16.dp),
                brush = brush
            )
            // Because the lambda can use weight, it runs in a Column or Row scope. This spacer
            // takes the leftover space and pushes the next column to the far end.
            Spacer(Modifier.weight(1f))
            // Two 48dp-high HorizontalFractionSpacing items with an 8dp gap between them.
            ShimmerColumn(
                items = listOf(
                    SpacingSize.HorizontalFractionSpacing(48.dp),
                    SpacingSize.VerticalSpace(8.dp),
                    SpacingSize.HorizontalFractionSpacing(48.dp)
                ),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 32.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                brush = brush
            )
        }
    }
}

/**
 * Payment placeholder: a 164x16dp item, a 16dp gap, then a 48dp-high HorizontalFractionSpacing
 * item. No horizontalAlignment is passed, so ShimmerColumn's default applies.
 */
@Composable
private fun LoadingEvnoVoPurchasePayment(modifier: Modifier = Modifier, brush: Brush) {
    ShimmerColumn(
        items = listOf(
            SpacingSize.FixedSpacing(width = 164.dp, height = 16.dp),
            SpacingSize.VerticalSpace(16.dp),
            SpacingSize.HorizontalFractionSpacing(height = 48.dp)
        ),
        modifier = modifier,
        brush = brush
    )
}
