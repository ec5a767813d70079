/*
 * Checkout analytics event for deleting the cart, reporting store details, totals, item count and
 * line-item amounts from the cart response.
 */
package app.checkout.analytics2

import app.cart.CartResponse
import app.common.util.removeNullValues
import app.order3.Cart

data class CheckoutCartDeleted(
    override val cart: Cart,
    private val response: CartResponse
) : CheckoutEvent {
    override val key = "checkout_v2_cart_deleted"
    /**
     * Line-item parameters are added last, so on a key clash their values win over the entries
     * before them.
     */
    override val params = baseParams(this) + mapOf(
        "store_id" to response.options.company.id,
        "store_name" to response.options.company.name,
        "store_city" to response.options.company.city,
        "sub_total" to response.subTotal,
        "total" to response.orderTotal,
        "items_count" to response.products.values.sum()
    ).removeNullValues() + response.lineItemParams()
}
