/*
 * Wraps OrdersTopBar as a top-bar slot and renders each SnackbarData through the Snackbar widget
 * with centered text.
 */
package br.com.jalvirel.gastro.modules.orders.list.ui

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.runtime.Composable
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Snackbar
import ui.widgets.SnackbarData

val ordersScreenTopBar: @Composable () -> Unit = {
    OrdersTopBar()
}

val ordersScreenSnackbar: @Composable (SnackbarData) -> Unit = { data ->
    Snackbar(
        snackbarData = data,
        textAlign = TextAlign.Center
    )
}
