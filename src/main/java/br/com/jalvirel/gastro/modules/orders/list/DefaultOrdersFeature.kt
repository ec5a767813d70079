/*
 * Shows the order list screen and routes its one-shot events to the caller's navigation callbacks.
 * The view model's UI state is collected with lifecycle awareness. Order loading starts from a
 * launched effect. The screen gets view-model method references for refresh, paging, selection,
 * updates and tracking. Events pass clearError as their consumed callback.
 */
package br.com.jalvirel.gastro.modules.orders.list

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.DMTheme
import br.com.jalvirel.gastro.modules.foundation.ui.state.EventEffect
import br.com.jalvirel.gastro.modules.orders.list.ui.OrderListState
import br.com.jalvirel.gastro.modules.orders.list.ui.OrdersScreen
import br.com.jalvirel.gastro.modules.orders.list.ui.OrdersViewModel
import br.com.jalvirel.gastro.modules.orders.list.ui.analytics.OrderListDoOrderClicked
import br.com.jalvirel.gastro.modules.orders.list.ui.asLoaded
import ui.eventstate.EventState
import order.navigation.OrderToLaunch
import app.theme.darkColorsPreset
import app.theme.darkColors

@Composable
internal fun ordersScreen(
    model: OrdersViewModel = hiltViewModel(),
    blackoutEnabled: Boolean = false,
    onOpenOrders: () -> Unit = {},
    onOrderClick: (OrderToLaunch) -> Unit = {},
    onOrderOpen: (OrderToLaunch) -> Unit = {},
) {
    val state by model.uiState.collectAsStateWithLifecycle()
    // Keyed on the current context, so loadOrders runs on first composition and again only if the
    // context changes, not on every recomposition.
    LaunchedEffect(LocalContext.current) { model.loadOrders() }

    // The event is read from the loaded view of the state and handled here, outside the theme.
    state.asLoaded.event.OrderEvents(onOrderClick, onOrderOpen, model::clearError)

    // blackoutEnabled true selects darkColorsPreset, otherwise darkColors.
    DMTheme(if (blackoutEnabled) darkColorsPreset() else darkColors()) {
        // Handlers are passed by position, so reordering OrdersScreen's parameters could bind the
        // wrong handler without a compile error wherever two of them have the same type.
        OrdersScreen(
            Modifier.fillMaxSize(),
            state,
            model::refresh,
            model::loadMore,
            {
                // The click event is sent to the model before the caller's callback runs.
                // selectOrder is a separate handler passed next, so tracking here does not replace
                // handling the click.
                model.trackEvent(OrderListDoOrderClicked(it))
                onOpenOrders()
            },
            model::selectOrder,
            model::updateOrder,
            model::clearLoadingState,
            model::trackEvent,
        )
    }
}

@Composable
private fun EventState<OrderListState.OrderListEvent>.OrderEvents(
    onItem: (OrderToLaunch) -> Unit,
    onItemDismissed: (OrderToLaunch) -> Unit,
    onConsumed: () -> Unit,
) {
    EventEffect(this, onConsumed) {
        // LaunchOrder goes to onItem (the caller's onOrderClick) and LaunchPix to onItemDismissed
        // (the caller's onOrderOpen).
        when (it) {
            is OrderListState.OrderListEvent.LaunchOrder -> onItem(it.order)
            is OrderListState.OrderListEvent.LaunchPix -> onItemDismissed(it.order)
        }
    }
}
