/*
 * Shows an error state as a centred column with an illustration, a bold title, a message and one
 * text button whose tap goes to onClick. A message supplied by the caller replaces the default
 * error text. When the message is null, a string resource is used instead. Spacing is fixed inside
 * the composable, and 16 dp of horizontal padding is added to whatever modifier the caller passes.
 */
package br.com.jalvirel.gastro.modules.checkout.ui.widgets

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

import resources.ContentStyle
import resources.IconResources
import app.theme.DMTheme

import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.TextButton

@Composable
internal fun CheckoutError(
    modifier: Modifier,
    message: String? = null,
    onClick: () -> Unit = {},
) {
    // The padding is chained after the caller's modifier, so it sits inside any size or background
    // the caller has already set.
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The spacers have fixed heights, so the gaps of 82, 28, 16 and 44 dp do not change with
        // screen height. Only the group as a whole is centred vertically.
        Spacer(Modifier.height(82.dp))
        // A null contentDescription marks the illustration as decorative, so accessibility
        // services skip it.
        Image(
            painter = painterResource(id = IconResources.errorIllustration),
            contentDescription = null,
        )
        Spacer(Modifier.height(28.dp))

        Text(
            stringResource(id = ContentStyle.errorTitle),
            textAlign = TextAlign.Center,
            style = DMTheme.typography.h5.copy(
                color = DMTheme.colors.textPrimary,
                fontWeight = FontWeight.Bold,
                lineHeight = 18.sp,
            ),
        )
        Spacer(Modifier.height(16.dp))
        // The default message is read only when message is null.
        Text(
            message ?: stringResource(id = ContentStyle.defaultErrorMessage),
            textAlign = TextAlign.Center,
            style = DMTheme.typography.body1.copy(
                color = DMTheme.colors.textSecondary,
                lineHeight = 16.sp,
            ),
        )
        Spacer(Modifier.height(44.dp))
        // This button has no width modifier, unlike the checkout buttons. It wraps its label and
        // is centred by the column's horizontal alignment.
        TextButton(
            onClick = onClick,
        ) {
            Text(text = stringResource(ContentStyle.errorButtonLabel))
        }
    }
}
