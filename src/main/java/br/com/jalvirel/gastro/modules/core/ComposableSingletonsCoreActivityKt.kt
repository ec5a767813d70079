package br.com.jalvirel.gastro.modules.core

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import androidx.compose.foundation.layout.ColumnScope

import br.com.jalvirel.gastro.modules.orders.ui.OrderDetailsWithViewModel

/**
 * Ignores the ColumnScope receiver and passes the modifier and order id straight to the order
 * details screen.
 */
internal val orderDetailsContent: @Composable ColumnScope.(Modifier, String) -> Unit = { modifier: Modifier, id: String ->
    OrderDetailsWithViewModel(modifier, id)
}
