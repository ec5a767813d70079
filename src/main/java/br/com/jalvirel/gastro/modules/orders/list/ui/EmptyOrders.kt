/*
 * Renders the orders list's empty state as one stateless vertical stack: a decorative
 * illustration, a bold headline, a secondary body text and a button with the shared retry label.
 * All text comes from string resources, and the only outward effect is the caller's onClick, so
 * the parent decides what pressing the button does.
 */
package br.com.jalvirel.gastro.modules.orders.list.ui

import br.com.jalvirel.gastro.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import app.theme.DMTheme
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.TextButton

@Composable
fun EmptyOrders(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // Caller modifiers come first and the 64dp side padding is added after them, which keeps the
    // text well inside the available width; spacedBy puts 16dp between neighbouring children only,
    // with no extra space above the first or below the last.
    Column(
        modifier = modifier.padding(
            horizontal = 64.dp,
            vertical = 16.dp
        ),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the illustration as decorative, so accessibility
        // services skip it and the headline carries the meaning.
        Image(
            painter = painterResource(R.drawable.ic_cooking),
            contentDescription = null
        )
        Text(
            text = stringResource(R.string.emptyHeadline),
            textAlign = TextAlign.Center,
            style = DMTheme.typography.h5.copy(
                color = DMTheme.colors.textPrimary,
                fontWeight = FontWeight.Bold,
                lineHeight = 18.sp
            )
        )
        Text(
            text = stringResource(R.string.emptyBody),
            textAlign = TextAlign.Center,
            style = DMTheme.typography.body1.copy(
                color = DMTheme.colors.textSecondary,
                lineHeight = 16.sp
            )
        )
        // With the default empty onClick the button still shows but does nothing, so callers must
        // pass the reload action.
        TextButton(
            onClick = onClick,
            content = {
                Text(
                    text = stringResource(R.string.defaultRetryErrorTxt),
                )
            }
        )
    }
}
