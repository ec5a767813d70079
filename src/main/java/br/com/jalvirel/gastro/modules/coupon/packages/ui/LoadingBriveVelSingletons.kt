/*
 * Holds composable lambdas for a loading state. One is a shimmer column painted with a brush the
 * caller supplies. One is a preview of LoadingBriveVel with a fixed title and subtitle. The last
 * is a preview that shows that same screen inside a Surface.
 */
package br.com.jalvirel.gastro.modules.coupon.packages.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ShimmerColumn
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SpacingSize
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface

object LoadingBriveVelSingletons {
    val loadingShimmer: @Composable (Brush) -> Unit = { brush ->
        ShimmerColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 32.dp),
            // Alternates shimmer lines with vertical gaps
            items = List(12) {
                // Indices 0 to 11 give six 192 dp blocks at the even indices and an 8 dp gap at
                // each odd index, so the list ends on a gap.
                if (it % 2 == 0) SpacingSize.HorizontalFractionSpacing(height = 192.dp)
                else SpacingSize.VerticalSpace(8.dp)
            },
            brush = brush
        )
    }

    val loadingHeaderPreview: @Composable () -> Unit = {
        LoadingBriveVel(
            modifier = Modifier.fillMaxSize(),
            title = "Pacotes para você economizar",
            subtitle = "Quem tem Much+, tem cupons exclusivos!"
        )
    }

    /**
     * Reuses loadingHeaderPreview as the content, so both previews show the same title and
     * subtitle.
     */
    val loadingSurfacePreview: @Composable () -> Unit = {
        Surface(
            content = loadingHeaderPreview
        )
    }
}
