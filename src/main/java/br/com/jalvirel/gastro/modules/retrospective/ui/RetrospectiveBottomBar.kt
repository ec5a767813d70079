/*
 * Wraps caller content in a centred Box whose background shades from transparent at the top to
 * black at the bottom.
 */
package br.com.jalvirel.gastro.modules.retrospective.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

@Composable
fun RetrospectiveBottomBar(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = { }
) {
    val brush = Brush.verticalGradient(
        0f to Color.Transparent,
        1f to Color.Black
    )

    Box(
        modifier = modifier.background(brush = brush, alpha = 0.3f),
        contentAlignment = Alignment.Center,
        content = { content.invoke() }
    )
}
