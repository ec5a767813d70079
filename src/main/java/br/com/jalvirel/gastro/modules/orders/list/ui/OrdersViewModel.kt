/*
 * Holds the paged order list state and reloads it whenever a push message arrives. Pages are
 * fetched by offset. Raw items are kept privately for lookups by id, while their mapped summaries
 * are published through a state flow. Item clicks and Pix copy requests find the raw item, track
 * an analytics event with its 1-based position, and then write an event or QR code into the loaded
 * state. The instance registers as a push handler on creation and unregisters in onCleared.
 */
package br.com.jalvirel.gastro.modules.orders.list.ui

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.analytics3.AnalyticsTracker
import app.analytics.orderlist.OrderListEvent
import app.analytics.orderlist.OrderListItemClicked
import app.analytics.orderlist.OrderListItemPixCopyClicked
import app.analytics.orderlist.OrderListLoaded
import mapper.Mapper
import app.order2.OrderItem
import app.order2.OrderState
import app.orders.mapper.OrderSummary
import app.timing2.Clock2
import ui.eventstate.consumed
import app.orders.usecase.FetchOrdersUseCase

import br.com.jalvirel.gastro.modules.orders.domain.OrdersResult
import br.com.jalvirel.gastro.modules.push.ApplicationPushHandler
import br.com.jalvirel.gastro.modules.push.PushHandler

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OrdersViewModel(
    private val fetchOrders: FetchOrdersUseCase,
    private val orderItemToUi: Mapper<OrderItem, OrderSummary>,
    private val applicationPushHandler: ApplicationPushHandler,
    private val appMetricsTracker: AnalyticsTracker,
    private val timeProvider: Clock2,
) : ViewModel(), PushHandler {
    /**
     * Raw items of every page fetched so far, in fetch order; selectOrder and updateOrder receive
     * only summaries and need the full item found here by id.
     */
    private val orders = mutableListOf<OrderItem>()

    private val state = MutableStateFlow<OrderListState>(OrderListState.Loading)
    val uiState: StateFlow<OrderListState> = state

    init {
        // Undone in onCleared so the registration does not outlive the view model.
        applicationPushHandler.addHandler(this)
    }

    override fun handleMessage(context: Context, data: Map<String, String>) {
        // Any push message, whatever its data, triggers a full reload from the first page.
        refresh()
    }

    override fun onCleared() {
        applicationPushHandler.removeHandler(this)
        super.onCleared()
    }

    fun loadMore() {
        // canLoadMore stays false while the page is in flight and is set again on success (from
        // the page size) or on failure; the offset is the count of summaries already shown, e.g.
        // 20 after two full pages.
        state.update { it.asLoaded.copy(isLoadingMore = true, canLoadMore = false) }
        loadOrders(offset = state.value.asLoaded.orders.size)
    }

    fun loadOrders(offset: Int = 0) = viewModelScope.launch {
        when (val result = fetchOrders(offset = offset)) {
            is OrdersResult.OrdersFailure -> if (offset == 0) {
                state.update {
                    OrderListState.Error(
                        errorCode = result.value,
                        message = (result as? OrdersResult.OrdersFailure.ApiOrdersFailure)?.reason,
                    )
                }
            } else {
                state.update { it.asLoaded.copy(isLoadingMore = false, canLoadMore = true) }
            }
            is OrdersResult.OrdersListSuccess -> {
                // Offset 0 means a fresh load or refresh, so earlier raw items are dropped first.
                if (offset == 0) {
                    orders.clear()
                }
                orders.addAll(result.orders)

                val ordersUi = result.orders.map(orderItemToUi::map)
                // Only an empty first page yields Empty; an empty later page falls through to
                // Loaded and just turns canLoadMore off.
                if (offset == 0 && ordersUi.isEmpty()) {
                    // Empty
                    state.update { OrderListState.Empty }
                } else {
                    // Loaded
                    state.update { currentState ->
                        val currentOrders = currentState.asLoaded
                        // Example: with 10 summaries shown, a second page of 4 gives 14 summaries
                        // and canLoadMore false, while a page of exactly 10 leaves it true.
                        currentOrders.copy(
                            orders = if (offset == 0) {
                                ordersUi
                            } else {
                                currentOrders.orders + ordersUi
                            },
                            isRefreshing = false,
                            isLoadingMore = false,
                            // A full page means there may be more orders to load.
                            canLoadMore = result.orders.size == 10,
                        )
                    }

                    // The event receives only this page's items, not the accumulated list.
                    appMetricsTracker.trackEvent(
                        OrderListLoaded(orders = result.orders),
                    )
                }
            }
        }
    }

    fun clearError() {
        // Only a Loaded state has its event marked consumed; other states are returned unchanged.
        state.update {
            if (it is OrderListState.Loaded) {
                it.copy(event = consumed())
            } else {
                it
            }
        }
    }

    fun clearLoadingState() {
        state.update {
            // Drops the QR code that updateOrder set, once the screen has handled it.
            it.asLoaded.copy(qrCodeToCopy = null)
        }
    }

    fun selectOrder(order: OrderSummary) {
        // Nothing happens unless the list is loaded and the summary's id matches a fetched item.
        val loadedState = state.value as? OrderListState.Loaded ?: return
        val target = orders.find { it.id == order.id } ?: return
        // Opened orders come first in the combined position: a non-opened order at index 1 of
        // ordersWithoutQrCode, with 3 QR-code orders, gives 1 + 3 + 1 = 5.
        val position1Based = if (target.status is OrderState.Opened) {
            loadedState.ordersWithQrCode.indexOf(order)
        } else {
            // We need to position relative to the whole list, not only the 'ordersWithoutQrCode' list.
            loadedState.ordersWithoutQrCode.indexOf(order) + loadedState.ordersWithQrCode.size
        }.plus(1)

        appMetricsTracker.trackEvent(
            OrderListItemClicked(
                index = position1Based,
                item = target,
            ),
        )

        // The event stays in state until clearError marks it consumed.
        state.update {
            it.asLoaded.copy(
                event = target.toEvent(),
            )
        }
    }

    fun refresh() = viewModelScope.launch {
        // Shows the refresh indicator and waits three seconds before reloading from offset 0;
        // isRefreshing is reset only when the reload produces a loaded list.
        state.update { it.asLoaded.copy(isRefreshing = true) }

        delay(timeMillis = 3000)
        loadOrders(offset = 0)
    }

    fun updateOrder(order: OrderSummary) {
        val loadedState = state.value as? OrderListState.Loaded ?: return
        val target = orders.find { it.id == order.id } ?: return
        // Same position rule as selectOrder, with the 1 added when building the event.
        val position1Based = if (target.status is OrderState.Opened) {
            loadedState.ordersWithQrCode.indexOf(order)
        } else {
            // We need to position relative to the whole list, not only the 'ordersWithoutQrCode' list.
            loadedState.ordersWithoutQrCode.indexOf(order) + loadedState.ordersWithQrCode.size
        }
        appMetricsTracker.trackEvent(
            OrderListItemPixCopyClicked(
                index = position1Based + 1,
                item = target,
                userCurrentTime = timeProvider.now(),
            ),
        )
        // Null if the item has no Pix info; the code stays in state until clearLoadingState
        // removes it.
        state.update {
            it.asLoaded.copy(
                qrCodeToCopy = target.pixInfo()?.qrCode,
            )
        }
    }

    //region Track

    fun trackEvent(event: OrderListEvent) = viewModelScope.launch {
        // Runs in the view model scope, so tracking is asynchronous and is cancelled with the view
        // model.
        appMetricsTracker.trackEvent(event)
    }

    //endregion
}
