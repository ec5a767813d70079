package br.com.jalvirel.gastro.modules.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

import androidx.compose.foundation.layout.ColumnScope

import br.com.jalvirel.gastro.modules.orders.ui.OrderDetailsWithViewModel

/**
 * Ignores the ColumnScope receiver and passes the modifier and order id straight to the order
 * details screen.
 */
internal val orderDetailsContent = composableLambdaInstance(-1358326186, false) @Composable { _: ColumnScope, modifier: Modifier, id: String ->
    OrderDetailsWithViewModel(modifier, id)
} as @Composable ColumnScope.(Modifier, String) -> Unit
