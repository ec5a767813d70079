/*
 * Wraps Material's determinate linear progress bar, defaulting to the theme's primary color with a
 * track of that color at 24% alpha.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

import androidx.compose.material.LinearProgressIndicator as MaterialLinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.DMTheme

@Composable
fun LinearProgressIndicator(
    progress: Float,
    modifier: Modifier = Modifier,
    color: Color = DMTheme.colors.primary,
    backgroundColor: Color = color.copy(alpha = 0.24f)
) {
    MaterialLinearProgressIndicator(
        progress = progress,
        modifier = modifier,
        color = color,
        backgroundColor = backgroundColor
    )
}
