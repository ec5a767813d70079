/*
 * Holds the order details screen state for observers. load sets the state to Loading and then
 * starts the fetch in a coroutine. A successful OrderResult becomes Loaded, with the order mapped
 * to UiOrder. A failure becomes Error, with its error mapped to GeneralError.
 */
package br.com.jalvirel.gastro.modules.orders.ui

import br.com.jalvirel.gastro.modules.orders.domain.OrderError
import br.com.jalvirel.gastro.modules.orders.domain.OrderResult
import dispatchers.DispatchersProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import mapper.Mapper
import app.order2.Order2
import app.orders.presentation.UiOrder
import app.transitions.BaseViewModel
import viewmodel.launch
import app.orders.usecase.FetchOrderDetailsUseCase
import ui.widgets.GeneralError

class OrderDetailsViewModel(
    private val fetchOrderDetailsUseCase: FetchOrderDetailsUseCase,
    private val orderToUi: Mapper<Order2, UiOrder>,
    private val errorToUi: Mapper<OrderError, GeneralError>,
    override val dispatchersProvider: DispatchersProvider,
) : BaseViewModel() {
    /**
     * Starts as Loading, so a collector sees the loading state even before load is called.
     */
    private val _state = MutableStateFlow<OrderDetailsState>(OrderDetailsState.Loading)
    /**
     * Exposed read-only, so only this view model can change the state.
     */
    val state: StateFlow<OrderDetailsState>
        get() = _state

    private fun setState(state: OrderDetailsState) {
        _state.value = state
    }

    private fun fetchOrderDetails(id: String) {
        launch {
            when (val result = fetchOrderDetailsUseCase.fetchDetails(id)) {
                is OrderResult.Success -> {
                    setState(OrderDetailsState.Loaded(order = orderToUi.map(result.order)))
                }
                is OrderResult.Failure -> {
                    val generalError = errorToUi.map(result.error)
                    setState(OrderDetailsState.Error(generalError))
                }
            }
        }
    }

    fun load(orderId: String) {
        // Set before the fetch starts, so a reload shows Loading again instead of the previous
        // order or error.
        setState(OrderDetailsState.Loading)
        fetchOrderDetails(orderId)
    }

}
