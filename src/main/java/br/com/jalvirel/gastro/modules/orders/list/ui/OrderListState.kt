/*
 * Models the order list screen as one of four states, with one-shot navigation events carried only
 * inside Loaded. Loaded holds the orders, refresh and paging flags, a QR code to copy and a
 * pending event, which defaults to neither().
 */
package br.com.jalvirel.gastro.modules.orders.list.ui

import app.orders.mapper.OrderSummary
import order.navigation.OrderToLaunch
import ui.eventstate.EventState
import ui.eventstate.neither

sealed interface OrderListState {

    data object Loading : OrderListState
    data object Empty : OrderListState
    data class Error(val errorCode: String, val message: String?) : OrderListState

    /**
     * The two derived lists are computed when an instance is built, so copy() with new orders
     * recomputes them.
     */
    data class Loaded(
        val orders: List<OrderSummary> = emptyList(),
        val isRefreshing: Boolean = false,
        val isLoadingMore: Boolean = false,
        val canLoadMore: Boolean = false,
        val qrCodeToCopy: String? = null,
        val event: EventState<OrderListEvent> = neither()
    ) : OrderListState {
        /**
         * Each order falls into exactly one of these two lists, split on whether current is
         * null; both keep the order of orders.
         */
        val ordersWithQrCode: List<OrderSummary> = orders.filter { it.current != null }
        val ordersWithoutQrCode: List<OrderSummary> = orders.filter { it.current == null }
    }

    sealed interface OrderListEvent {
        data class LaunchOrder(val order: OrderToLaunch) : OrderListEvent
        data class LaunchPix(val order: OrderToLaunch) : OrderListEvent
    }
}

/**
 * Returns the state itself when it is Loaded, otherwise a fresh Loaded with defaults: an empty
 * list, all flags false, no QR code and no event.
 */
val OrderListState.asLoaded: OrderListState.Loaded
    get() = if (this is OrderListState.Loaded) this else OrderListState.Loaded()
