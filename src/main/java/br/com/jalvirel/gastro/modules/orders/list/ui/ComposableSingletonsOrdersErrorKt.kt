/*
 * Holds the error state's button label, an upper-cased body1 string resource, and a preview lambda
 * that renders OrdersError with a fixed message string.
 */
package br.com.jalvirel.gastro.modules.orders.list.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import resources.Strings
import app.theme.DMTheme

/**
 * Being internal, both lambdas are visible only within this module.
 */
internal val ordersErrorButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(Strings.button).uppercase(),
        style = DMTheme.typography.body1
    )
}

internal val ordersErrorPreview: @Composable () -> Unit = {
    OrdersError(message = "some error")
}
