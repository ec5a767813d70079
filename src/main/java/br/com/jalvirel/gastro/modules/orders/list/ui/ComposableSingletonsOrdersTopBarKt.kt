/*
 * Builds the orders top bar content, a Row holding the bold orders title in the theme's h6 style,
 * plus a preview lambda that renders OrdersTopBar.
 */
package br.com.jalvirel.gastro.modules.orders.list.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import order.navigation.OrderStatusCodes
import app.theme.DMTheme

/**
 * With SpaceBetween and only one child, the title sits at the row's start.
 */
val ordersTopBarContent: @Composable () -> Unit = {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // copy() keeps the rest of h6 and overrides only the font weight.
        Text(
            stringResource(OrderStatusCodes.ordersTitle),
            style = DMTheme.typography.h6.copy(fontWeight = FontWeight.Bold)
        )
    }
}

val ordersTopBarPreview: @Composable () -> Unit = {
    OrdersTopBar()
}
