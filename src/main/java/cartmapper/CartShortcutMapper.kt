package cartmapper

import app.cart.shortcut.CartShortcutButton
import app.order3.Cart
import app.util2.formatCurrency

/**
 * Turns the observed cart into the cart shortcut button's state: shown only while the cart holds
 * items, with the cart total and the number of items.
 */
object CartShortcutMapper {

    fun toShortcut(cart: Cart?): CartShortcutButton =
        CartShortcutButton(
            isVisible = cart != null && !cart.isEmpty,
            // Cart.total is the delivery price alone: the items' subtotal comes first.
            total = (cart?.let { it.subtotal + it.total } ?: 0.0).formatCurrency(),
            quantity = (cart?.itemQuantities?.values?.sum() ?: 0).toString(),
        )
}
