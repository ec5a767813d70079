/*
 * Checkout analytics event for the main checkout button, adding the invoice document flag when a
 * cart response is present.
 */
package app.checkout.analytics2

import app.cart.CartResponse
import app.common.util.removeNullValues
import app.order3.Cart

data class CheckoutButtonClicked(
    override val cart: Cart,
    val cartResponse: CartResponse?
) : CheckoutEvent {
    override val key = "checkout_v2_button_clicked"
    /**
     * With a null cartResponse, the whole chain is null and the key is filtered out.
     */
    override val params = baseParams(this) + mapOf(
        "is_document_required" to cartResponse?.invoiceDocument?.document
    ).removeNullValues()
}
