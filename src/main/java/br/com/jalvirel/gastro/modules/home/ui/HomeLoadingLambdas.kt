/*
 * Holds composable lambdas for the home loading state. loadingTitleLambda lays out a heading above
 * a ShimmerLoading area, giving it three colors and brushedItemLambda, whose parameter type takes
 * a Brush. loadingPreviewLambda only renders HomeLoading.
 */
package br.com.jalvirel.gastro.modules.home.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ShimmerLoading
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text

import app.theme.ColorPalette
import app.theme.DMTheme

/**
 * Emits five full-width SingleLoadingItem placeholders, each given the same brush it receives.
 */
val brushedItemLambda: @Composable (brush: Brush) -> Unit = { brush ->
    repeat(5) {
        SingleLoadingItem(Modifier.fillMaxWidth(), brush = brush)
    }
}

val loadingTitleLambda: @Composable () -> Unit = {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = "Lojas", style = DMTheme.typography.h5)
        // weight(1f) comes from the Column scope and lets the shimmer take the column's leftover
        // height. The colors are one tint at alpha 1, 0.4 and 1, so the middle of the gradient is
        // faded.
        ShimmerLoading(
            modifier = Modifier.weight(1f).padding(16.dp, 16.dp),
            colors = listOf(
                ColorPalette.AccentColors.tint3.copy(alpha = 1f),
                ColorPalette.AccentColors.tint3.copy(alpha = 0.4f),
                ColorPalette.AccentColors.tint3.copy(alpha = 1f)
            ),
            brushedItemLambda
        )
    }
}

val loadingPreviewLambda: @Composable () -> Unit = {
    HomeLoading()
}
