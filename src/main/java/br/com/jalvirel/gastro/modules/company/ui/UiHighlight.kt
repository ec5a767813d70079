/*
 * Draws a highlight as a rounded chip, using the highlight's background and tint colours, an
 * optional icon and a one-line title. HighlightChip wraps a Surface around a centred Row. The
 * caption text style comes from a composable getter, so it is read from the theme during
 * composition.
 */
package br.com.jalvirel.gastro.modules.company.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.company.ui.UiHighlight
import app.theme.DMTheme
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Icon
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface

@Composable
fun HighlightChip(
    modifier: Modifier = Modifier,
    highlight: UiHighlight,
    padding: PaddingValues = PaddingValues(horizontal = 8.dp, vertical = 4.dp)
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(19.dp),
        color = highlight.background,
        contentColor = highlight.tint,
    ) {
        Box(contentAlignment = Alignment.Center) {
            Row(
                modifier = Modifier.padding(padding),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon is drawn only when iconRes is non-null. Without it the Row holds just
                // the title, and the 4dp gap from spacedBy appears only between icon and text.
                highlight.iconRes?.let { iconRes ->
                    Icon(
                        modifier = Modifier.size(14.dp),
                        painter = painterResource(iconRes),
                    )
                }

                // A long title is cut to one line ending in an ellipsis, so the chip never grows
                // taller.
                Text(
                    text = highlight.title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = textStyle
                )
            }
        }
    }
}

/**
 * This is a getter rather than a stored value because theme typography can only be read inside
 * composition.
 */
private val textStyle: TextStyle
    @Composable get() = DMTheme.typography.caption
