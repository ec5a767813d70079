/*
 * Models the three states of the order details screen: a mapped error, loading, or a loaded UI
 * order.
 */
package br.com.jalvirel.gastro.modules.orders.ui

import ui.widgets.GeneralError
import app.orders.presentation.UiOrder

sealed class OrderDetailsState {
    data class Error(val error: GeneralError) : OrderDetailsState()
    data object Loading : OrderDetailsState()
    data class Loaded(val order: UiOrder) : OrderDetailsState()
}
