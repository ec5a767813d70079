/*
 * Draws a centered error state with an illustration, a fixed title, a message and a retry button.
 * The UiCompaniesError picks the icon and message, and the app's generic illustration and message
 * are used wherever its fields are null. The retry tap goes straight to the caller's onClick, so
 * retry behavior belongs to the caller.
 */
package br.com.jalvirel.gastro.modules.company.listing.bycoupon.ui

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
import resources.ButtonStyle
import resources.ContentStyle
import resources.IconResources
import app.theme.DMTheme

/**
 * The default onClick is a no-op, so the retry button does nothing unless the caller supplies a
 * handler.
 */
@Composable
fun CompaniesFromCouponError(
    modifier: Modifier = Modifier,
    uiCompaniesError: UiCompaniesError = UiCompaniesError(),
    onClick: () -> Unit = {}
) {
    // A literal message wins over a message resource; both may be absent.
    val message = uiCompaniesError.message
        ?: uiCompaniesError.messageRes?.let { stringResource(id = it) }
    // The caller's modifier is applied first and the 16dp horizontal padding is chained after it,
    // so any size or padding from the caller wraps this inner padding.
    Column(
        modifier = modifier.then(Modifier.padding(horizontal = 16.dp)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the illustration as decorative, so accessibility
        // services skip it.
        Image(
            painter = painterResource(id = uiCompaniesError.iconRes ?: IconResources.errorIllustration),
            contentDescription = null
        )
        // The spacers of 28, 16 and 44 dp set the vertical gaps between the icon, title, message
        // and button.
        Spacer(modifier = Modifier.height(28.dp))
        // The title uses the same string for every error; only the icon and the message change.
        Text(
            text = stringResource(id = ContentStyle.errorTitle),
            textAlign = TextAlign.Center,
            style = DMTheme.typography.h6.copy(
                color = DMTheme.colors.textPrimary,
                fontWeight = FontWeight.Bold,
                lineHeight = 18.sp,
            )
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The message falls back in three steps: the literal message, then messageRes, then the
        // generic errorMessage resource.
        Text(
            text = message ?: stringResource(id = ContentStyle.errorMessage),
            textAlign = TextAlign.Center,
            style = DMTheme.typography.body1.copy(
                color = DMTheme.colors.textSecondary,
                lineHeight = 16.sp,
            )
        )
        Spacer(modifier = Modifier.height(44.dp))
        TextButton(
            onClick = onClick,
            content = {
                Text(
                    text = stringResource(id = ButtonStyle.retry),
                    fontSize = 14.sp,
                )
            }
        )
    }
}
