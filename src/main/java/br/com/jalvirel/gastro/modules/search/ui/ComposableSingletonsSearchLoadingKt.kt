/*
 * Holds two fixed composables for the general search loading state. The first takes a Brush and
 * stacks a shimmer block and then ShowShimmerCategories in a top-aligned, centered column. Both
 * are painted with the same brush, so they read as one loading surface. The second renders
 * SearchLoading filling all available space.
 */
package br.com.jalvirel.gastro.modules.search.ui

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

public object ComposableSingletonsSearchLoadingKt {
  @get:JvmName(name = "getLambda-1")
  public val `lambda-1`: @Composable (Brush) -> Unit = { brush ->
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally,
      modifier = Modifier.fillMaxWidth()
    ) {
      // Eleven sizes in order: a 16.dp space, then five 30.dp placeholders separated by four 4.dp
      // spaces, then a closing 16.dp space. Because the padding is horizontal only, those two
      // 16.dp spaces supply the block's top and bottom margins.
      ShimmerLoading(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        sizes = (listOf(SpacingSize.VerticalSpace(height = 16.dp),
            SpacingSize.HorizontalFractionSpacing(maxWidth = 30.dp),
            SpacingSize.VerticalSpace(height = 4.dp),
            SpacingSize.HorizontalFractionSpacing(maxWidth = 30.dp),
            SpacingSize.VerticalSpace(height = 4.dp),
            SpacingSize.HorizontalFractionSpacing(maxWidth = 30.dp),
            SpacingSize.VerticalSpace(height = 4.dp),
            SpacingSize.HorizontalFractionSpacing(maxWidth = 30.dp),
            SpacingSize.VerticalSpace(height = 4.dp),
            SpacingSize.HorizontalFractionSpacing(maxWidth = 30.dp),
            SpacingSize.VerticalSpace(height = 16.dp))),
        background = brush
      )
      // Placed after ShimmerLoading in the Column, so the category shimmers appear below the
      // placeholder lines and share their brush.
      ShowShimmerCategories(modifier = Modifier.fillMaxWidth(), background = brush)
    }
  }

  @JvmField
  public val `lambda-2`: @Composable () -> Unit = {
    SearchLoading(modifier = Modifier.fillMaxSize())
  }
}
