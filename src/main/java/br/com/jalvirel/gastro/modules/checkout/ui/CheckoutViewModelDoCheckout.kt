package br.com.jalvirel.gastro.modules.checkout.ui

import br.com.jalvirel.gastro.modules.checkout.domain.CheckoutInteractor
import app.order3.Cart

/**
 * A function to make the payment of the user's order
 *
 */
internal suspend fun CheckoutViewModel.doCheckout(
    request: CheckoutInteractor.CheckoutRequest,
    cart: Cart,
) {
    // Collect the Flow of CheckoutStatus to update the checkout process status
    val flow = checkoutInteractor.execute(request)
    // Suspends until the flow completes; every status is handled with this request and cart.
    flow.collect(CheckoutViewModelDoCheckoutCollector(this, request, cart))
}
