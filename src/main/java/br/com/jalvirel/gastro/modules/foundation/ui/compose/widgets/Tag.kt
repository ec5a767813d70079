/*
 * A one-line caption label on a Surface with 4 dp rounded corners and caller-chosen colours.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.DMTheme

/** A short label on a rounded coloured background. */
@Composable
fun Tag(
    text: String,
    backgroundColor: Color,
    contentColor: Color,
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
) {
    // Surface provides contentColor, so the Text below takes it without a color argument.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        color = backgroundColor,
        contentColor = contentColor,
    ) {
        // Padding sits inside the surface, so by default the background extends 8 dp on either
        // side and 4 dp above and below. The label stays on one line and longer text is clipped.
        Text(
            text = text,
            modifier = Modifier.padding(padding),
            style = DMTheme.typography.caption,
            maxLines = 1,
        )
    }
}
