package br.com.jalvirel.gastro.modules.checkout.ui

import app.checkout.analytics2.CheckoutAddProductsClick

/**
 * Opens the product when [productId] is given; otherwise tracks the click and opens the company
 * of the current cart.
 */
internal suspend fun CheckoutViewModel.addProduct(
    productId: Int?,
    origin: CheckoutAddProductsClick.Origin,
) {
    val checkoutId = companyId

    // send returns Unit, never null, so the run branch is taken only when productId is null.
    productId?.let { id ->
        eventChannel.send(CheckoutViewModel.CheckoutAction.LaunchProduct(id))
    } ?: run {
        trackUserClick(origin)
        eventChannel.send(CheckoutViewModel.CheckoutAction.LaunchCompany(checkoutId))
    }
}

private fun CheckoutViewModel.trackUserClick(origin: CheckoutAddProductsClick.Origin) {
    // The tracked event uses the repository cart, not the cart held in state.
    analyticsTracker.trackEvent(CheckoutAddProductsClick(cartRepository.getCart(), origin))
}
