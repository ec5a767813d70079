/*
 * Draws a skeleton placeholder for a Pix payment screen while its data loads: a header, a body and
 * an actions bar, each filled with shimmer shapes. ShimmerLoading makes a single brush, and that
 * same brush is handed to all three sections. The header and body sit in a vertically scrollable
 * column, and the actions bar sits below that column, outside the scroll.
 */
package br.com.jalvirel.gastro.modules.pix.feature.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ShimmerColumn
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ShimmerLoading
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SpacingSize
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import br.com.jalvirel.gastro.R
import app.theme.ColorPalette.AccentColors

/**
 * With fill true, the scrollable column's weight makes it take all the height left over in the
 * padded column. With fill false, its weight does not force it to fill that height. The default
 * padding is 24.dp on every side.
 */
@Composable
fun PixPaymentPixLoading(
    modifier: Modifier = Modifier,
    fill: Boolean = true,
    padding: PaddingValues = PaddingValues(24.dp)
) {
    Surface(
        modifier = modifier
    ) {
        // The gradient goes from fully opaque tint3 to 40% alpha and back to opaque, so the brush
        // both starts and ends at full strength.
        ShimmerLoading(
            colors =
                listOf(
                    AccentColors.tint3.copy(alpha = 1f),
                    AccentColors.tint3.copy(alpha = 0.4f),
                    AccentColors.tint3.copy(alpha = 1f)
                )
        ) { brush ->
            Column(
                modifier = Modifier.padding(padding),
                verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.Start
            ) {
                // verticalScroll lets the header and body scroll when they are taller than the
                // space the weight gives them.
                Column(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .verticalScroll(rememberScrollState())
                            .weight(1f, fill = fill),
                    verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The header comes before the body, so the check icon and its shapes stay
                    // above the body's shimmer lines.
                    LoadingPixPaymentHeader(brush = brush)
                    LoadingPixPaymentBody(brush = brush)
                    Spacer(
                        modifier = Modifier.weight(1f)
                    )
                }
                // This sits outside the scrolling column, so the bar stays in place while the
                // header and body scroll.
                LoadingPixActionsBottomBar(
                    modifier = Modifier.fillMaxWidth(),
                    brush = brush
                )
            }
        }
    }
}

/**
 * ShimmerColumn gets the six SpacingSize items in list order, centred horizontally. The
 * VerticalSpace entries put 4.dp and then 12.dp between the last two horizontal-fraction items.
 */
@Composable
private fun LoadingPixActionsBottomBar(
    modifier: Modifier = Modifier,
    brush: Brush
) {
    Surface(
        modifier = modifier
    ) {
        ShimmerColumn(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            brush = brush,
            items =
                listOf(
                    SpacingSize.FixedSpacing(
                        width = 12.dp,
                        height = 80.dp
                    ),
                    SpacingSize.FixedSpacing(
                        width = 18.dp,
                        height = 50.dp
                    ),
                    SpacingSize.VerticalSpace(4.dp),
                    SpacingSize.HorizontalFractionSpacing(6.dp),
                    SpacingSize.VerticalSpace(12.dp),
                    SpacingSize.HorizontalFractionSpacing(48.dp)
                )
        )
    }
}

/**
 * The outer Column is start-aligned, but the ShimmerColumn fills the width and centres its own
 * items. The last item passes 0.5f by position, whereas the second names widthFraction = 0.6f.
 */
@Composable
private fun LoadingPixPaymentBody(
    modifier: Modifier = Modifier,
    brush: Brush
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.Start
    ) {
        ShimmerColumn(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            brush = brush,
            items =
                listOf(
                    SpacingSize.HorizontalFractionSpacing(32.dp),
                    SpacingSize.HorizontalFractionSpacing(16.dp, widthFraction = 0.6f),
                    SpacingSize.VerticalSpace(12.dp),
                    SpacingSize.HorizontalFractionSpacing(60.dp, radius = 16.dp),
                    SpacingSize.VerticalSpace(20.dp),
                    SpacingSize.HorizontalFractionSpacing(20.dp, 0.5f)
                )
        )
    }
}

/**
 * Only the icon is a plain image. The ShimmerColumn below it takes the shared brush, so the icon
 * is the one part that does not shimmer.
 */
@Composable
private fun LoadingPixPaymentHeader(
    modifier: Modifier = Modifier,
    brush: Brush
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // contentDescription is null, so accessibility services treat the icon as decorative and
        // do not announce it.
        Image(
            painter = painterResource(id = R.drawable.ic_check_circle),
            contentDescription = null
        )
        // The 12.dp VerticalSpace comes first, so it adds to the Column's 12.dp spacing between
        // the icon and the FixedSpacing item.
        ShimmerColumn(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            brush = brush,
            items =
                listOf(
                    SpacingSize.VerticalSpace(
                        height = 12.dp
                    ),
                    SpacingSize.FixedSpacing(
                        width = 16.dp,
                        height = 164.dp
                    )
                )
        )
    }
}
