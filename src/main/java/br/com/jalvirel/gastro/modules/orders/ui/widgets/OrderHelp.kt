/*
 * Shows a help panel inside a Surface: a semibold title, then one run of text that ends in a
 * tappable link. Tapping the link is the only interaction, and it calls the caller's onClick. With
 * the default empty lambda the link still shows but does nothing. All visible text comes from
 * OrderStatusCodes resource ids.
 */
package br.com.jalvirel.gastro.modules.orders.ui.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.LinkText
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.TextContent
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import app.theme.DMTheme
import order.navigation.OrderStatusCodes

@Composable
fun OrderHelp(
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 24.dp),
    onClick: () -> Unit = {}
) {
    // The modifier applies to the Surface, while padding is applied inside the Column. Content is
    // therefore inset within the Surface's bounds, for example by 16dp left and right and 24dp top
    // and bottom by default.
    Surface(modifier = modifier) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = OrderStatusCodes.helpTitle),
                style = DMTheme.typography.h6.copy(
                    color = DMTheme.colors.textPrimary,
                    fontWeight = FontWeight.SemiBold
                )
            )

            LinkText(
                Modifier.padding(top = 8.dp),
                listOf(
                    TextContent.NormalText(text = "${stringResource(id = OrderStatusCodes.helpMessage)} "),
                    TextContent.LinkText(
                        text = stringResource(id = OrderStatusCodes.helpLink),
                        tag = "help",
                        annotation = "help",
                        onClick = { onClick() }
                    )
                )
            )
        }
    }
}
