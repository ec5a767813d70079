/*
 * Builds the same UiCart shape as CartUiMapper, but from an order Cart, using its subtotal and
 * customer name.
 */
package app.ui.model

import mapper.Mapper
import app.order3.Cart
import app.util2.formatCurrency

class CheckoutUiMapper(private val commentsItemLabel: String) : Mapper<Cart, UiCart> {
    override fun map(from: Cart): UiCart {
        val products = from.itemQuantities.map {
            // Items are mapped to text and left mutable so the comment line can follow them.
            val additionalInfo = it.key.additionalItems.map { item -> item.toString() }.toMutableList()

            // Comments are appended as "label: text" only when they are not blank.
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
            total = from.subtotal.formatCurrency(),
            company = from.customerName
        )
    }
}
