/*
 * Holds the placeholder composables for the product offers loading state. The shimmer lambda takes
 * a Brush from its caller and passes that same brush to the header block and to every product row,
 * so all placeholders paint with one brush. The content lambda only lays ProductOffersLoading out
 * at full size.
 */
package br.com.jalvirel.gastro.modules.campaign.product.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ShimmerLoading
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SpacingSize
import kotlin.collections.listOf

public object ComposableSingletonsProductOffersLoadingKt {
  // Shimmer placeholder: a header block followed by three product rows.
  public val loadingShimmerLambda: @Composable (Brush) -> Unit = { brush ->
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement =
        Arrangement.Top, horizontalAlignment =
        Alignment.CenterHorizontally) {
      // The header is described by seven spacing entries. They mix horizontal fraction widths (130
      // dp and 12 dp twice), vertical gaps of 8, 4 and 2 dp, and one fixed 16 by 100 dp block, all
      // inside 16 dp padding.
      ShimmerLoading(modifier = Modifier.fillMaxWidth().padding(16.dp), spacings =
          listOf<SpacingSize>(SpacingSize.HorizontalFractionSpacing(width = 130.dp),
          SpacingSize.VerticalSpace(height = 8.dp),
          SpacingSize.FixedSpacing(width = 16.dp, height = 100.dp),
          SpacingSize.VerticalSpace(height = 4.dp), SpacingSize.HorizontalFractionSpacing(width =
          12.dp), SpacingSize.VerticalSpace(height = 2.dp),
          SpacingSize.HorizontalFractionSpacing(width = 12.dp)), brush = brush)
      // There are three identical calls, so three placeholder rows appear. Add or remove calls to
      // change the count.
      showShimmerProductRow(brush = brush)
      showShimmerProductRow(brush = brush)
      showShimmerProductRow(brush = brush)
    }
  }

  public val loadingContentLambda: @Composable () -> Unit = {
    ProductOffersLoading(modifier = Modifier.fillMaxSize())
  }
}
