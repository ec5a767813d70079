package app.orders.remote

import app.order2.AdditionalPrice
import app.order2.MenuItem2

/**
 * Missing fields fall back to 0, empty string or empty list, so a partial item still maps.
 */
fun RemoteItem.toOrder(): MenuItem2? {
    return mapOrder(this)
}

private fun mapOrder(remote: RemoteItem) = MenuItem2(
    id = remote.id ?: 0,
    icon = remote.name ?: "",
    name = remote.description ?: "",
    additionals = remote.prices?.map {
        // Missing prices give no additionals.
        AdditionalPrice(
            id = it.id ?: 0,
            sizeId = it.sizeId ?: 0,
            price = it.price?.toDouble() ?: 0.0
        )
    } ?: emptyList(),
    price = remote.price?.toDouble() ?: 0.0,
    minAdditional = remote.min ?: 0,
    maxAdditional = remote.max ?: 0
)
