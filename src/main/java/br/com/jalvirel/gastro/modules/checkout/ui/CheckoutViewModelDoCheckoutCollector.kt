/*
 * Bridges the checkout status Flow to the view model: each emitted status is passed to
 * handleCheckoutStatus, together with the request and cart fixed at construction.
 */
package br.com.jalvirel.gastro.modules.checkout.ui

import br.com.jalvirel.gastro.modules.checkout.domain.CheckoutInteractor
import br.com.jalvirel.gastro.modules.checkout.domain.CheckoutInteractor.CheckoutStatus
import app.order3.Cart
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

internal class CheckoutViewModelDoCheckoutCollector(
    private val viewModel: CheckoutViewModel,
    private val request: CheckoutInteractor.CheckoutRequest,
    private val cart: Cart,
) : FlowCollector<CheckoutStatus> {
    /**
     * Launched handlers belong to viewModelScope rather than to the collecting coroutine, so
     * cancelling the collection does not cancel a handler that has already started.
     */
    override suspend fun emit(value: CheckoutStatus) {
        // Each status is handled in its own coroutine on the view model scope.
        viewModel.viewModelScope.launch {
            viewModel.handleCheckoutStatus(status = value, request = request, cart = cart)
        }
    }
}
