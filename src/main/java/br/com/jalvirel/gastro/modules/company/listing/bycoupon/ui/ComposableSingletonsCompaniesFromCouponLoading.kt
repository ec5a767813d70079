/*
 * Keeps two composable lambdas for the loading state of the coupon companies list as fields of a
 * singleton object, so each is created once and reused. `lambda-2` draws
 * CompaniesFromCouponLoading over the full available space. `lambda-1` takes a Brush and lays out
 * a full-width, top-aligned Column holding one ShimmerLoading placeholder painted with that brush.
 * The caller supplies the brush, so any change to its colours over time happens outside this
 * object.
 */
package br.com.jalvirel.gastro.modules.company.listing.bycoupon.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ShimmerLoading
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SpacingSize
import androidx.compose.ui.graphics.Brush

object `ComposableSingletons$CompaniesFromCouponLoadingKt` {
    @Suppress("ktlint:standard:property-naming")
    @JvmField
    val `lambda-2`: @Composable () -> Unit =
        composableLambdaInstance(397979562, false, @Composable {
            CompaniesFromCouponLoading(
                modifier = Modifier
                    .fillMaxSize(),
            )
        }) as @Composable () -> Unit

    // Shimmer placeholder drawn with the given brush while the companies load
    val `lambda-1`: @Composable (Brush) -> Unit =
        composableLambdaInstance(1550428684, false, @Composable { brush: Brush ->
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // One modifier spans the full width and insets the placeholder by 16 dp on every
                // side.
                val modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                // The spacing list holds 16 entries that alternate vertical and horizontal sizes.
                // It has three pairs of 4 dp vertical and 16 dp horizontal, then an 8 dp vertical
                // gap, then five pairs with 120 dp horizontal, each after a 4 dp gap except the
                // first.
                ShimmerLoading(
                    modifier = modifier,
                    shimmerBrush = brush,
                    spacing = listOf(
                        SpacingSize.VerticalSpace(4.dp),
                        SpacingSize.HorizontalFractionSpacing(16.dp),
                        SpacingSize.VerticalSpace(4.dp),
                        SpacingSize.HorizontalFractionSpacing(16.dp),
                        SpacingSize.VerticalSpace(4.dp),
                        SpacingSize.HorizontalFractionSpacing(16.dp),
                        SpacingSize.VerticalSpace(8.dp),
                        SpacingSize.HorizontalFractionSpacing(120.dp),
                        SpacingSize.VerticalSpace(4.dp),
                        SpacingSize.HorizontalFractionSpacing(120.dp),
                        SpacingSize.VerticalSpace(4.dp),
                        SpacingSize.HorizontalFractionSpacing(120.dp),
                        SpacingSize.VerticalSpace(4.dp),
                        SpacingSize.HorizontalFractionSpacing(120.dp),
                        SpacingSize.VerticalSpace(4.dp),
                        SpacingSize.HorizontalFractionSpacing(120.dp),
                    ),
                )
            }
        }) as @Composable (Brush) -> Unit

}
