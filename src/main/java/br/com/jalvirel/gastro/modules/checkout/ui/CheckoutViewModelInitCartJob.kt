/*
 * Stores the given cart, then syncs it without refreshing data.
 */
package br.com.jalvirel.gastro.modules.checkout.ui

import app.order3.Cart

internal suspend fun CheckoutViewModel.initCartJob(cart: Cart) {
    updateCart(cart)
    syncCart(cart, refreshData = false)
}
