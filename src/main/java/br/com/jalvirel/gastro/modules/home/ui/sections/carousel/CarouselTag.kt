/*
 * Draws a small pill with rounded corners on backgroundColor, holding an optional icon and
 * optional text side by side. Both the icon and the text are tinted with iconColor, so they always
 * match.
 */
package br.com.jalvirel.gastro.modules.home.ui.sections.carousel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.DMTheme
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Icon
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface

/**
 * The icon is a drawable resource id that painterResource resolves. When both icon and text are
 * null, the pill still draws, showing only its background and padding.
 */
@Composable
internal fun CarouselTag(
    modifier: Modifier = Modifier,
    icon: Int? = null,
    text: String? = null,
    iconColor: Color,
    backgroundColor: Color
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(20.dp),
        color = backgroundColor,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // When icon is null, no Icon is emitted and any text starts at the left padding. The
            // icon is fixed at 12dp and has a null contentDescription, so it is decorative.
            icon?.let {
                Icon(
                    painter = painterResource(it),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    tint = iconColor
                )
            }
            // The text reuses iconColor, not a separate text color, and keeps the caption style
            // with only the font size changed to 10sp.
            text?.let {
                Text(
                    text = it,
                    color = iconColor,
                    style = DMTheme.typography.caption.copy(fontSize = 10.sp)
                )
            }
        }
    }
}
