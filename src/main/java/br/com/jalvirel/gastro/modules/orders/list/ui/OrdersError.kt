/*
 * Renders the orders list's failure state: a decorative illustration, a fixed bold error headline,
 * a message from the caller and a retry button that invokes onClick. The layout and text styles
 * match the empty state, but the body text is a parameter rather than a resource, so the caller
 * chooses which failure detail to show.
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
fun OrdersError(
    modifier: Modifier = Modifier,
    message: String,
    onClick: () -> Unit = {},
) {
    Column(
        modifier = modifier.padding(
            horizontal = 16.dp
        ),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.ic_woops),
            contentDescription = null
        )
        Text(
            text = stringResource(R.string.defaultErrorHeadline),
            textAlign = TextAlign.Center,
            style = DMTheme.typography.h5.copy(
                color = DMTheme.colors.textPrimary,
                fontWeight = FontWeight.Bold,
                lineHeight = 18.sp
            )
        )
        // The message is shown as given, with no resource lookup, and an empty string still takes
        // a row between the 16dp gaps.
        Text(
            text = message,
            textAlign = TextAlign.Center,
            style = DMTheme.typography.body1.copy(
                color = DMTheme.colors.textSecondary,
                lineHeight = 16.sp
            )
        )
        // onClick defaults to a no-op, so the retry button does nothing unless the caller supplies
        // an action.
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
