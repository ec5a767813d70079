/*
 * Shows the error state for product offers: an icon, a fixed title, a message and a refresh button
 * stacked in a centred column. The caller supplies an error model and a click callback, and both
 * have defaults, so the composable can be called with only a modifier. The icon and the message
 * each fall back to a default resource when the error model leaves them null.
 */
package br.com.jalvirel.gastro.modules.campaign.product.ui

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
import br.com.jalvirel.gastro.R
import app.theme.DMTheme

/**
 * The caller's modifier is extended with 16 dp of horizontal padding instead of being replaced, so
 * any size or position the caller sets still applies.
 */
@Composable
fun ProductOffersError(
    modifier: Modifier,
    error: UiProductOffersError = UiProductOffersError(),
    onClick: () -> Unit = {}
) {
    // A literal message wins over a message resource; without either the default description is shown
    val message =
        error.message ?: error.messageRes?.let { stringResource(it) }

    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null iconRes selects ic_error_default_state, and the null contentDescription makes
        // accessibility services skip the image.
        Image(
            painter = painterResource(error.iconRes ?: R.drawable.ic_error_default_state),
            contentDescription = null
        )
        // The three spacers set fixed gaps of 28, 16 and 44 dp between the icon, the title, the
        // message and the button.
        Spacer(modifier = Modifier.height(28.dp))
        Text(
            text = stringResource(R.string.ups_title),
            textAlign = TextAlign.Center,
            style = DMTheme.typography.h5.copy(
                color = DMTheme.colors.textPrimary,
                fontWeight = FontWeight.Bold,
                lineHeight = 18.sp
            )
        )
        Spacer(modifier = Modifier.height(16.dp))
        // If neither a literal message nor a message resource was resolved, the generic
        // ups_description text is shown here.
        Text(
            text = message ?: stringResource(R.string.ups_description),
            textAlign = TextAlign.Center,
            style = DMTheme.typography.body1.copy(
                color = DMTheme.colors.textSecondary,
                lineHeight = 16.sp
            )
        )
        Spacer(modifier = Modifier.height(44.dp))
        // The button label is always ups_refresh, and pressing it only invokes the caller's
        // onClick, so any retry logic lives in the caller.
        TextButton(
            onClick = onClick,
            content = {
                Text(
                    text = stringResource(R.string.ups_refresh)
                )
            }
        )
    }
}
