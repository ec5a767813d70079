/*
 * Formats a line price by multiplying unit value by quantity and keeping the Price variant.
 */
package app.ui.model

import app.order3.Price
import app.util2.formatCurrency

fun calculate(price: Price, quantity: Int): UiProductPrice {
    return price.calculateTotal(quantity)
}

private fun Price.calculateTotal(quantity: Int): UiProductPrice {
    // Quantity 3 and value 4 give 12, and both variants format that same total.
    val total = (quantity * value)
    return when(this) {
        is Price.Normal -> UiProductPrice.Normal(total.formatCurrency())
        is Price.WithDiscount -> UiProductPrice.WithDiscount(total.formatCurrency())
    }
}
