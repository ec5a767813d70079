/*
 * Cart shortcut button state: text total and quantity, visible by default, optional free-delivery
 * progress.
 */
package app.cart.shortcut

import app.cart.progress.FreeDeliveryProgressData

data class CartShortcutButton(
    val isVisible: Boolean = true,
    val total: String,
    val quantity: String,
    val freeDeliveryProgressData: FreeDeliveryProgressData? = null,
)
