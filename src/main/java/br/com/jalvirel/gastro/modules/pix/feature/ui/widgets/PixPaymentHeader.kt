/*
 * Stacks the Pix artwork over a bold, centered title, with 12 dp between them. Callers may replace
 * the title. When they don't, the default is read from resources during composition, because
 * stringResource is composable.
 */
package br.com.jalvirel.gastro.modules.pix.feature.ui.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.R
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import app.theme.DMTheme

/**
 * The Pix artwork above the screen's title; the title defaults to the Pix payment title.
 */
@Composable
fun PixPaymentHeader(
    modifier: Modifier = Modifier,
    title: String = stringResource(R.string.pix_payment_title),
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The artwork is decorative: it has no content description, so accessibility services read
        // only the title.
        Image(
            painter = painterResource(R.drawable.pix_header),
            contentDescription = null,
        )
        // The bold h6 style matches the title of the paid-state widget.
        Text(
            text = title,
            textAlign = TextAlign.Center,
            style = DMTheme.typography.h6.copy(fontWeight = FontWeight.Bold),
        )
    }
}
