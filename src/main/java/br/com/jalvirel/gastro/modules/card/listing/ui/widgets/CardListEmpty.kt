/*
 * Draws a centered empty-state column: a top gap, an illustration, a title, a description, then
 * content supplied by the caller. The image defaults to the card-list-empty drawable.
 */
package br.com.jalvirel.gastro.modules.card.listing.ui.widgets

import app.theme.DMTheme
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.R

@Composable
fun CardListEmpty(
    modifier: Modifier,
    painter: Painter = painterResource(R.drawable.ic_card_list_empty),
    title: String = "",
    description: String = "",
    content: @Composable ColumnScope.() -> Unit = {}
) {
    // The caller's modifier comes first and the 16 dp horizontal padding is chained after it, so
    // the padding sits inside any size or background the caller set.
    Column(
        modifier = modifier.then(Modifier.padding(horizontal = 16.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(82.dp))
        // contentDescription is null, so accessibility services treat the image as decorative and
        // skip it.
        Image(
            painter = painter,
            contentDescription = null,
        )
        Spacer(modifier = Modifier.height(28.dp))
        // fontSize and lineHeight are both 18 sp, so the lines of a wrapped title are no taller
        // than the text.
        Text(
            text = title,
            textAlign = TextAlign.Center,
            style = DMTheme.typography.subtitle1.copy(
                color = DMTheme.colors.onSurface,
                fontSize = 18.sp,
                lineHeight = 18.sp
            ),
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = description,
            textAlign = TextAlign.Center,
            style = DMTheme.typography.body2.copy(
                color = DMTheme.colors.textSecondary,
                lineHeight = 18.sp
            ),
        )
        // This 44 dp gap is added even when content is empty.
        Spacer(modifier = Modifier.height(44.dp))
        content()
    }
}
