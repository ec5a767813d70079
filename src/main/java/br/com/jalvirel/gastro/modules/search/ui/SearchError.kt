/*
 * Shows a centred search error state: an image, a title and a message, then a retry button when
 * allowed. All content comes from the UiSearchError methods getIconRes, getTitle, getMessage and
 * canTryAgain. This composable only lays them out with fixed spacing, and forwards a tap on the
 * button to onTryAgain.
 */
package br.com.jalvirel.gastro.modules.search.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.TextButton
import design.Drawables
import search.Strings
import app.theme.DMTheme

@Composable
fun SearchError(
    modifier: Modifier = Modifier,
    error: UiSearchError = UiSearchError.NONE,
    onTryAgain: () -> Unit = {},
) {
    // Using `then` appends the 48dp padding after the caller's modifier. Any size, background or
    // padding the caller sets therefore wraps outside this inner padding.
    Column(
        modifier = modifier then Modifier.padding(48.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Falls back to the generic search error image when the error has no icon of its own
        Image(
            painterResource(error.getIconRes() ?: Drawables.ic_search_error),
            contentDescription = null
        )
        Spacer(Modifier.height(28.dp))
        Text(
            error.getTitle(),
            textAlign = TextAlign.Center,
            style = DMTheme.typography.h6.copy(
                color = DMTheme.colors.textPrimary,
                fontWeight = FontWeight.Bold,
                lineHeight = 18.sp
            ),
        )
        Spacer(Modifier.height(16.dp))
        Text(
            error.getMessage(),
            textAlign = TextAlign.Center,
            style = DMTheme.typography.body1.copy(
                color = DMTheme.colors.textSecondary,
                lineHeight = 16.sp
            ),
        )
        // This gap is added even when no button follows, so the layout always ends with 44dp of
        // empty space below the message.
        Spacer(Modifier.height(44.dp))
        // When this returns false the button is omitted entirely, and onTryAgain can never be
        // triggered from this screen.
        if (error.canTryAgain()) {
            TextButton(
                onClick = onTryAgain
            ) {
                Text(stringResource(Strings.search_try_again))
            }
        }
    }
}
