/*
 * Drives a paged list of pending orders for a screen and publishes each outcome as a ViewState on
 * state. loadOrderList and refreshList clear the pagination fields and fetch again, while
 * loadMoreOrders asks for the page that starts at the count already held. Each request subscribes
 * on the io scheduler and delivers to the main thread, where the success and error handlers update
 * orders, loading and reachedEnd. The instance registers itself as a push listener when built and
 * unregisters when cleared, and a push carrying an order_id key triggers a refresh.
 */
package br.com.jalvirel.gastro.modules.neworders

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import io.reactivex.schedulers.Schedulers
import br.com.jalvirel.gastro.domain.exception.NoDataFoundException
import br.com.jalvirel.gastro.domain.model.Order
import br.com.jalvirel.gastro.modules.base.BaseViewModel
import kotlinx.coroutines.launch
import app.error.events.ErrorEventListener as LogHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import mapper.Mapper as OrderToPixOrderMapper
import payments.PixOrderChecker
import app.pix.order.PixOrder
import br.com.jalvirel.gastro.modules.push.ApplicationPushHandler
import br.com.jalvirel.gastro.modules.push.PushHandler as PushEventListener
import resources.StringRes
import app.analytics.HomeAnalytics as RemoteEventTracker
import usecase.GetOrdersUseCase

class NewOrdersViewModel(
    private val getOrdersUseCase: GetOrdersUseCase,
    private val orderToPixOrder: OrderToPixOrderMapper<Order, PixOrder>,
    logHelper: LogHelper,
    remoteEventTracker: RemoteEventTracker,
    private val applicationPushHandler: ApplicationPushHandler
) : BaseViewModel(logHelper, remoteEventTracker), PushEventListener {
    val state: MutableLiveData<ViewState> = MutableLiveData()

    /**
     * Stops loadMoreOrders from starting a second page request while one is in flight; either
     * load-more handler or resetPagination clears it.
     */
    private var loading: Boolean = false
    /**
     * Set when a load-more page comes back empty; after that loadMoreOrders requests nothing until
     * resetPagination.
     */
    private var reachedEnd: Boolean = false
    /**
     * Every order received so far; its size is the offset for the next page, so it must be cleared
     * whenever the list restarts.
     */
    private var orders = ArrayList<Order>()

    init {
        // Paired with removeHandler in onCleared.
        applicationPushHandler.addHandler(this)
    }

    private fun resetPagination() {
        loading = false
        reachedEnd = false
        orders.clear()
    }

    private fun onFirstLoadError(throwable: Throwable) {
        baseState.value = BaseViewModel.BaseState.Loading(false)
        // A NoDataFoundException is shown as the empty-list message rather than passed to
        // handleError.
        if (throwable is NoDataFoundException) {
            state.value = ViewState.ShowError(
                StringRes.no_pending_orders_title,
                StringRes.no_pending_orders_description
            )
        } else {
            handleError(throwable)
        }
    }

    private fun onFirstLoadSuccess(homeOrders: List<Order>) {
        baseState.value = BaseViewModel.BaseState.Loading(false)
        // An empty first page is treated like NoDataFoundException.
        if (homeOrders.isEmpty()) {
            state.value = ViewState.ShowError(
                StringRes.no_pending_orders_title,
                StringRes.no_pending_orders_description
            )
        } else {
            orders.addAll(homeOrders)
            state.value = ViewState.FirstLoadSuccess(homeOrders)
        }
    }

    /**
     * Only the flags are restored and reachedEnd stays false, so the next loadMoreOrders call asks
     * for the same offset again.
     */
    private fun onLoadMoreError(throwable: Throwable) {
        state.value = ViewState.Loading(false)
        loading = false
    }

    private fun onLoadMoreSuccess(homeOrders: List<Order>) {
        state.value = ViewState.Loading(false)
        loading = false
        // An empty page marks the end, and orders is left unchanged.
        if (homeOrders.isEmpty()) {
            reachedEnd = true
        } else {
            orders.addAll(homeOrders)
            state.value = ViewState.LoadMoreSuccess(homeOrders)
        }
    }

    private fun onRefreshError(throwable: Throwable) = viewModelScope.launch {
        state.value = ViewState.Loading(false)
        if (throwable is NoDataFoundException) {
            state.value = ViewState.ShowError(
                StringRes.no_pending_orders_title,
                StringRes.no_pending_orders_description
            )
        } else {
            handleError(throwable)
        }
    }

    private fun onRefreshSuccess(events: List<Order>) = viewModelScope.launch {
        state.value = ViewState.Loading(false)
        if (events.isEmpty()) {
            state.value = ViewState.ShowError(
                StringRes.no_pending_orders_title,
                StringRes.no_pending_orders_description
            )
        } else {
            // resetPagination already cleared orders, so it now holds only the refreshed page.
            orders.addAll(events)
            state.value = ViewState.RefreshSuccess(events)
        }
    }

    fun loadMoreOrders() {
        // loading is set before the reachedEnd check, so once the end is reached it stays true
        // until resetPagination.
        if (!loading) {
            loading = true
            if (!reachedEnd) {
                // With 20 orders held, the request below passes 20 and the returned page is
                // appended after them.
                state.value = ViewState.Loading(true)
                // The next page starts after the orders already loaded
                val disposable = getOrdersUseCase.execute(orders.size)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(::onLoadMoreSuccess, ::onLoadMoreError)
                disposables.add(disposable)
            }
        }
    }

    fun loadOrderList() {
        resetPagination()
        // The first load reports progress through baseState, while refresh and load-more use
        // ViewState.Loading.
        baseState.value = BaseViewModel.BaseState.Loading(true)
        // Called without the offset that loadMoreOrders passes; results are observed on the main
        // thread because the handlers assign LiveData values directly.
        val disposable = getOrdersUseCase.execute()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(::onFirstLoadSuccess, ::onFirstLoadError)
        disposables.add(disposable)
    }

    fun onOrderSelected(order: Order?) {
        order?.let {
            // Pix orders are converted with the injected mapper before opening; a null order emits
            // nothing.
            if (PixOrderChecker.isPixOrder(order)) {
                state.value =
                    ViewState.OpenPixOrder(orderToPixOrder.map(order))
            } else {
                state.value = ViewState.OpenOrder(order)
            }
        }
    }

    fun refreshList() = viewModelScope.launch {
        resetPagination()
        state.value = ViewState.Loading(true)
        val disposable = getOrdersUseCase.execute()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(::onRefreshSuccess, ::onRefreshError)
        disposables.add(disposable)
    }

    sealed class ViewState {
        /**
         * title and message hold string resource ids from StringRes.
         */
        class ShowError(val title: Int, val message: Int) : ViewState()
        class OpenOrder(val order: Order) : ViewState()
        class LoadMoreSuccess(val items: List<Order>) : ViewState()
        class FirstLoadSuccess(val items: List<Order>) : ViewState()
        class RefreshSuccess(val items: List<Order>) : ViewState()
        class Loading(val showLoading: Boolean) : ViewState()
        class OpenPixOrder(val pixOrder: PixOrder) : ViewState()
    }

    override fun handleMessage(context: Context, data: Map<String, String>) {
        // Only the data map is inspected, and any message with an order_id key reloads the list
        // from the start.
        if (canHandlePush(context, data)) refreshList()
    }

    fun canHandlePush(context: Context, data: Map<String, String>): Boolean =
        data.containsKey("order_id")

    override fun onCleared() {
        // Unregistering stops push messages from reaching this cleared instance.
        applicationPushHandler.removeHandler(this)
        super.onCleared()
    }
}
