/*
 * Checkout analytics event for a delivery-method click, adding the chosen method.
 */
package app.checkout.analytics2

import app.common.util.removeNullValues
import app.order3.Cart

data class CheckoutDeliveryClicked(override val cart: Cart, val method: String) : CheckoutEvent {
    override val key = "checkout_v2_delivery_clicked"
    override val params = baseParams(this) + mapOf(
        "delivery_method" to method
    ).removeNullValues()
}
