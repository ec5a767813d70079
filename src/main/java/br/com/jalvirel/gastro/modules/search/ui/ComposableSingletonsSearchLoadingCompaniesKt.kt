/*
 * Holds two fixed composables for the company search loading state. The first takes a Brush and
 * draws a top-aligned, centered column holding one ShimmerLoading block painted with that brush,
 * so the caller decides how the shimmer looks. The second renders SearchLoadingCompanies filling
 * all available space.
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

public object ComposableSingletonsSearchLoadingCompaniesKt {
  @get:JvmName(name = "getLambda-1")
  public val `lambda-1`: @Composable (Brush) -> Unit = { brush ->
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally,
      modifier = Modifier.fillMaxWidth()
    ) {
      // The 16.dp padding applies on all four sides, unlike the horizontal-only padding used by
      // the general search loading shimmer.
      ShimmerLoading(
        modifier = Modifier.fillMaxWidth().padding(all = 16.dp),
        // Ten entries alternating a 100.dp placeholder and a 4.dp space
        sizes = List(10) {
          // Even indices 0, 2, 4, 6 and 8 give five 100.dp placeholders, and odd indices 1, 3, 5,
          // 7 and 9 give five 4.dp spaces, so the list ends with a space after the last
          // placeholder.
          if (it % 2 == 0) SpacingSize.HorizontalFractionSpacing(maxWidth = 100.dp)
          else SpacingSize.VerticalSpace(height = 4.dp)
        },
        background = brush
      )
    }
  }

  @JvmField
  public val `lambda-2`: @Composable () -> Unit = {
    SearchLoadingCompanies(modifier = Modifier.fillMaxSize())
  }
}
