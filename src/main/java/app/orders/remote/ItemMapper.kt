/*
 * Converts a remote item into a domain Item, substituting 0, 0.0, an empty string or an empty list
 * for each missing value.
 */
package app.orders.remote

import app.order2.AdditionalPrice
import app.order2.Item

fun RemoteItem.toOrder(): Item? {
    return mapOrder(this)
}

private fun mapOrder(remote: RemoteItem) = Item(
    id = remote.id ?: 0,
    name = remote.name ?: "",
    description = remote.description ?: "",
    prices = remote.prices?.map {
        AdditionalPrice(
            id = it.id ?: 0,
            sizeId = it.sizeId ?: 0,
            price = it.price?.toDouble() ?: 0.0
        )
    } ?: emptyList(),
    price = remote.price?.toDouble() ?: 0.0,
    min = remote.min ?: 0,
    max = remote.max ?: 0
)
