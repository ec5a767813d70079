/*
 * Shared contract for checkout analytics events, each carrying its cart.
 */
package app.checkout.analytics2

import app.analytics3.Trackable
import app.order3.Cart

interface CheckoutEvent : Trackable {
    val cart: Cart
}
