/*
 * A product price shown as plain or discounted text; the discounted variant is the only one that
 * sets a tag icon.
 */
package app.ui.model

import app.checkout.DrawableIds

sealed class UiProductPrice(val tagIcon: Int? = null, val value: String) {
    data class Normal(val price: String) : UiProductPrice(value = price)
    data class WithDiscount(val price: String) : UiProductPrice(DrawableIds.discountTagIcon, price)
}
