/*
 * Supplies the content of the empty-orders button: one label from a string resource, upper-cased
 * and set in the theme's body1 text style.
 */
package br.com.jalvirel.gastro.modules.orders.list.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import order.navigation.OrderStatusCodes
import app.theme.DMTheme

val emptyOrdersButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(OrderStatusCodes.emptyOrdersButton).uppercase(),
        style = DMTheme.typography.body1
    )
}
