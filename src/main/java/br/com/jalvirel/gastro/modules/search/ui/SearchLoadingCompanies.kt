/*
 * Sets up ShimmerLoading with the same three-stop accent palette as SearchLoading but passes an
 * empty content lambda. As a result, the brush it supplies is never applied to any placeholder
 * shape.
 */
package br.com.jalvirel.gastro.modules.search.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ShimmerLoading
import app.theme.ColorPalette

@Composable
fun SearchLoadingCompanies(
    modifier: Modifier
) {
    ShimmerLoading(
        modifier = modifier,
        colors = listOf(
            ColorPalette.AccentColors.tint3.copy(alpha = 1f),
            ColorPalette.AccentColors.tint3.copy(alpha = 0.4f),
            ColorPalette.AccentColors.tint3.copy(alpha = 1f)
        ),
    ) { }
}
