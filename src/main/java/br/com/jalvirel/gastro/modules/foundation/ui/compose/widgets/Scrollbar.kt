package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.DMTheme

/**
 * Draws a vertical scrollbar at the end edge of a content scrolled by [scrollState] (the same state
 * given to verticalScroll). The bar shows only while scrolling unless [alwaysVisible], and never
 * when the content fits.
 */
fun Modifier.verticalScrollbar(
    scrollState: ScrollState,
    alwaysVisible: Boolean = false,
    width: Dp = 4.dp,
): Modifier = composed {
    val color = DMTheme.colors.onSurface.copy(alpha = 0.4f)
    drawWithContent {
        drawContent()
        val visible = alwaysVisible || scrollState.isScrollInProgress
        if (visible && scrollState.maxValue > 0) {
            val viewport = size.height
            val total = viewport + scrollState.maxValue
            val barHeight = viewport * viewport / total
            val barTop = scrollState.value * viewport / total
            drawRoundRect(
                color = color,
                topLeft = Offset(size.width - width.toPx(), barTop),
                size = Size(width.toPx(), barHeight),
                cornerRadius = CornerRadius(width.toPx() / 2),
            )
        }
    }
}
