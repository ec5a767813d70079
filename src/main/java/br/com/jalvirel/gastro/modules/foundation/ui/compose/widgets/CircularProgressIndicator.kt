/*
 * Material's indeterminate spinner, with the theme's primary colour as default.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.theme.DMTheme

/** An indeterminate spinner in the theme's primary colour. */
@Composable
fun CircularProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = DMTheme.colors.primary,
    strokeWidth: Dp = ProgressIndicatorDefaults.StrokeWidth,
) {
    // The full name is needed because this function shadows Material's. The stroke width defaults
    // to Material's own value.
    androidx.compose.material.CircularProgressIndicator(
        modifier = modifier,
        color = color,
        strokeWidth = strokeWidth,
    )
}
