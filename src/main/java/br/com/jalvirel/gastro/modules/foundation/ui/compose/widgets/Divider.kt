/*
 * Draws a horizontal rule as a plain Box with a background, optionally indented at the start.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.DMTheme

/** A horizontal line across the available width, [startIndent] in from the start. */
@Composable
fun Divider(
    modifier: Modifier = Modifier,
    color: Color = DMTheme.colors.onSurface.copy(alpha = 0.12f),
    thickness: Dp = 1.dp,
    startIndent: Dp = 0.dp,
) {
    // Padding is added only for a non-zero indent. The rule then fills what remains: a 16 dp
    // indent in a 360 dp row gives a 344 dp line.
    val indent = if (startIndent.value != 0f) Modifier.padding(start = startIndent) else Modifier
    // Padding comes before fillMaxWidth, so the width is measured inside it; height sets the
    // thickness before background paints it.
    androidx.compose.foundation.layout.Box(
        modifier
            .then(indent)
            .fillMaxWidth()
            .height(thickness)
            .background(color = color)
    )
}
