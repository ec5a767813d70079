/*
 * Builds a notifications alert: a title, a wrapping secondary message and an action line that
 * calls onClick when tapped. Nothing here holds state; the caller decides what the tap does. The
 * padding defaults to 16dp horizontal and 24dp vertical.
 */
package br.com.jalvirel.gastro.modules.orders.ui.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import app.theme.ColorPalette
import app.theme.DMTheme
import order.navigation.OrderStatusCodes

@Composable
fun OrderNotificationsAlert(
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 24.dp),
    onClick: () -> Unit = {}
) {
    Column(
        modifier = modifier.padding(padding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = OrderStatusCodes.notificationsAlertTitle),
            style = DMTheme.typography.h6.copy(color = DMTheme.colors.textPrimary)
        )

        Text(
            text = stringResource(id = OrderStatusCodes.notificationsAlertMessage),
            modifier = Modifier.padding(top = 8.dp),
            softWrap = true,
            style = DMTheme.typography.body1.copy(color = DMTheme.colors.textSecondary)
        )

        // The string has one plain span and no annotations. ClickableText's character offset is
        // ignored, so a tap anywhere on the text fires onClick.
        val annotatedString = buildAnnotatedString {
            append(stringResource(id = OrderStatusCodes.notificationsAlertAction))
        }

        ClickableText(
            text = annotatedString,
            modifier = Modifier.padding(top = 8.dp),
            style = DMTheme.typography.caption.copy(
                color = ColorPalette.shade4,
                fontWeight = FontWeight.Bold,
            ),
            onClick = { onClick() }
        )
    }
}
