/*
 * Turns a remote product into a Product, defaulting missing numbers to zero and missing text or
 * lists to empty.
 */
package app.orders.remote

import mapper.Mapper
import app.order2.AdditionalItem
import app.order2.Product

internal class OrderSectionsMapper : Mapper<RemoteOrderProduct, Product> {

    override fun map(from: RemoteOrderProduct) = from.run {
        // Each additional section keeps its name, and items whose toOrder() returns null are
        // dropped.
        Product(
            quantity = quantity ?: 0,
            name = name ?: "",
            price = totalItemPrice?.toDouble() ?: 0.0,
            additionalItems = additionals?.map { section ->
                AdditionalItem(
                    name = section.name ?: "",
                    items = section.items?.mapNotNull { it.toOrder() } ?: emptyList()
                )
            } ?: emptyList(),
            comments = comment ?: ""
        )
    }
}
