/*
 * Shows the error state for the coupon list as a centered column with an icon, a bold title, a
 * message and a retry button. The title and message come from UiCouponsError, which can give
 * either literal text or a resource id. Literal text wins over the resource id, and a general
 * error string fills in when both are null. Pressing the button only calls the caller's onRetry.
 */
package br.com.jalvirel.gastro.modules.coupon.listing.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.TextButton
import app.theme.DMTheme
import resources.IconResources
import resources.ContentStyle

@Composable
internal fun CouponsError(
    modifier: Modifier = Modifier,
    error: UiCouponsError = UiCouponsError(),
    onRetry: () -> Unit = {}
) {
    // stringResource runs only when message is null and messageRes is set, so foundMessage stays
    // null when neither is given.
    val foundMessage = error.message ?: error.messageRes?.let { stringResource(it) }
    // Works like foundMessage: title first, then titleRes, otherwise null.
    val foundTitle = error.title ?: error.titleRes?.let { stringResource(it) }
    Column(
        modifier.padding(horizontal = 16.dp),
        Arrangement.Top,
        Alignment.CenterHorizontally
    ) {
        //параметр iconRes nullable int
        Image(painterResource(error.iconRes ?: IconResources.fallback), null)
        Spacer(modifier = Modifier.height(28.dp))

        // When the title and titleRes are both null, the general error title is used, so this line
        // always shows text.
        val message = foundTitle ?: stringResource(ContentStyle.generalErrorTitle)
        Text(
            message,
            textAlign = TextAlign.Center,
            style = DMTheme.typography.h6.copy(
                color = DMTheme.colors.primary,
                fontWeight = FontWeight.Bold,
                lineHeight = 18.sp
            )
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Gets the same kind of fallback as the title, using the generic error message resource.
        Text(
            foundMessage ?: stringResource(ContentStyle.s_generic_error_message),
            textAlign = TextAlign.Center,
            style = DMTheme.typography.body1.copy(
                color = DMTheme.colors.secondary,
                lineHeight = 16.sp
            )
        )
        Spacer(modifier = Modifier.height(44.dp))
        // With the default onRetry of {}, pressing the button does nothing.
        TextButton(onClick = onRetry) {
            CouponsErrorButtonLabel()
        }
    }
}
