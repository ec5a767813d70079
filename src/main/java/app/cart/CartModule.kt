package app.cart

import app.cart.defaults.CartRepository

/**
 * The cart feature's entry: gives out the cart repository all callers share.
 */
interface CartModule {
    val cartRepository: CartRepository
}
