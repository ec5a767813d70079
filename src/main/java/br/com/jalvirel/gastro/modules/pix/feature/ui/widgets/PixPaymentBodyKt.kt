/*
 * Stacks a hint caption, a QR code widget for pixInfo.code and a full-width secondary button. They
 * are separated by 12 dp gaps, and the group is centered vertically when the column is taller than
 * its content. enabled and onCopy are passed only to PixQrCode, and onClick only to the button.
 */
package br.com.jalvirel.gastro.modules.pix.feature.ui.widgets

import resources.StringResources
import app.pix.payment.UiPixInfo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SecondaryButton
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.pix.ui.widgets.PixQrCode
import app.theme.DMTheme

/**
 * enabled defaults to false, so PixQrCode receives false unless the caller passes true.
 */
@Composable
fun PixPaymentBody(
    modifier: Modifier = Modifier,
    pixInfo: UiPixInfo,
    enabled: Boolean = false,
    onClick: () -> Unit = {},
    onCopy: () -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.Start
    ) {
        // TextAlign.Center from hintStyle centers lines within the Text's own width. The column
        // still places the Text itself at the start edge.
        Text(
            text = stringResource(id = StringResources.pixPaymentHint),
            style = hintStyle
        )

        PixQrCode(
            modifier = Modifier.fillMaxWidth(),
            code = pixInfo.code,
            onCopy = onCopy,
            enabled = enabled,
        )

        SecondaryButton(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            content = {
                Text(
                    text = stringResource(id = StringResources.pixPaymentButton)
                )
            }
        )
    }
}

private val hintStyle: TextStyle
    @Composable get() = DMTheme.typography.caption.copy(
        color = DMTheme.colors.neutral,
        textAlign = TextAlign.Center
    )
