/*
 * Converts a cart `Product` into display strings. A quantity of 3 becomes "3x". An additional item
 * "Sauces" holding "Ketchup" and "Mustard" becomes "Sauces: Ketchup,Mustard", joined with no
 * space.
 */
package br.com.jalvirel.gastro.modules.orders.ui.model

import mapper.Mapper
import app.order2.Product
import app.orders.presentation.UiProduct
import app.util2.formatCurrency

internal object ProductToUiMapper : Mapper<Product, UiProduct> {

    override fun map(from: Product): UiProduct = UiProduct(
        quantity = "${from.quantity}x",
        name = from.name,
        price = from.price.formatCurrency(),
        additionalItems = from.additionalItems.map { "${it.name}: ${it.items.joinToString(",") { it.name }}" },
        comments = from.comments,
    )
}
