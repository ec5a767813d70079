/*
 * Turns a cart response into a UiCart: one UiProduct per product and quantity entry, plus a
 * formatted subtotal and company name.
 */
package app.ui.model

import app.cart.CartResponse
import mapper.Mapper
import app.util2.formatCurrency

class CartUiMapper(private val commentsItemLabel: String) : Mapper<CartResponse, UiCart> {
    override fun map(from: CartResponse): UiCart {
        val products = from.products.map {
            // Each additional item becomes its text form, and the list stays mutable so a comment
            // line can be added.
            val additionalInfo = it.key.additionalItems.map { item -> item.toString() }.toMutableList()

            // Blank comments add nothing; with label "Notes" and comments "no onions" the line
            // reads "Notes: no onions".
            if (it.key.comments.isNotBlank()) additionalInfo.add("$commentsItemLabel: ${it.key.comments}")

            UiProduct(
                id = it.key.id,
                quantity = it.value.toString(),
                name = it.key.name,
                additionalInfo = additionalInfo,
                price = calculate(it.key.price, it.value)
            )
        }
        return UiCart(
            products = products,
            total = from.subTotal.formatCurrency(),
            company = from.options.company.name.orEmpty()
        )
    }
}
