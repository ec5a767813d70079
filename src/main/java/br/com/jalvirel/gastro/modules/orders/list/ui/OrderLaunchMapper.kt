package br.com.jalvirel.gastro.modules.orders.list.ui

import md.OrderLaunch
import ui.eventstate.Triggered

/** How an order the list opens stands: ready to open, or its payment failed (a Pix order still waiting to be paid). */
sealed interface LaunchState {
    data object Ready : LaunchState

    data class Failed(private val retryable: Boolean) : LaunchState {
        fun isRetryable(): Boolean = retryable
    }
}

/** The order launch a list state holds: its event not yet consumed, if any. */
class OrderLaunchMapper private constructor(private val event: OrderListState.OrderListEvent?) {
    fun launch(): OrderLaunch? = when (event) {
        is OrderListState.OrderListEvent.LaunchOrder -> OrderLaunch(event.order.id, LaunchState.Ready)
        is OrderListState.OrderListEvent.LaunchPix -> OrderLaunch(event.order.id, LaunchState.Failed(retryable = true))
        null -> null
    }

    companion object {
        fun from(state: OrderListState) = OrderLaunchMapper((state.asLoaded.event as? Triggered)?.content)
    }
}
