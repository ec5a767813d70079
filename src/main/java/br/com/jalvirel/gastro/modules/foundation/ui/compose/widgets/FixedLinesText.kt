package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/**
 * Text that always takes the height of [maxLines] lines, however short the text, so items in a
 * row line up.
 */
@Composable
fun FixedLinesText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int
) {
    BasicText(
        text = text,
        modifier = modifier,
        style = style,
        overflow = overflow,
        maxLines = maxLines,
        minLines = maxLines
    )
}
