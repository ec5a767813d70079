/*
 * Renders a read-only header for one order: a fixed title, then the order's code and its company's
 * name, each put into a localized string resource. The parts stack top to bottom, aligned to the
 * start edge, with fixed spacers between them. The composable keeps no state, so it redraws only
 * from the UiOrder it is given.
 */
package br.com.jalvirel.gastro.modules.orders.ui.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.orders.ui.OrderResources
import app.orders.presentation.UiOrder
import app.theme.DMTheme

/**
 * The caller's modifier goes only to the outer Column, and the inner elements use fresh Modifiers,
 * so outer padding or sizing is not applied twice.
 */
@Composable
fun OrderHeader(modifier: Modifier = Modifier, order: UiOrder) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = stringResource(id = OrderResources.headerTitle),
            style = DMTheme.typography.h6.copy(
                color = DMTheme.colors.textPrimary,
                fontWeight = FontWeight.SemiBold
            )
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = stringResource(id = OrderResources.orderNumber, order.code),
            style = DMTheme.typography.body1.copy(color = DMTheme.colors.textPrimary)
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = stringResource(id = OrderResources.orderCompany, order.company.name),
            style = DMTheme.typography.caption.copy(color = DMTheme.colors.textSecondary)
        )
    }
}
