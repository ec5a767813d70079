/*
 * Checkout analytics event for a coupon click, carrying only the base parameters.
 */
package app.checkout.analytics2

import app.order3.Cart

data class CheckoutCouponClicked(override val cart: Cart) : CheckoutEvent {
    override val key = "checkout_v2_coupon_clicked"
    /**
     * Recomputed on each read, unlike the other events, which compute params once.
     */
    override val params: Map<String, Any>
        get() = baseParams(this)
}
