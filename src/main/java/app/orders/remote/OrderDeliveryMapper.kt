/*
 * Maps a remote delivery form to PickUp only when its method is exactly "PICKUP", and to Delivery
 * otherwise.
 */
package app.orders.remote

import mapper.Mapper
import app.order2.Fulfillment

internal class OrderDeliveryMapper : Mapper<RemoteOrderDeliveryForm, Fulfillment> {

    override fun map(from: RemoteOrderDeliveryForm) = from.run {
        val isPickUp = method == "PICKUP"
        // A missing address becomes empty, while a missing price leaves the fee null.
        val address = address ?: ""
        val fee = price?.toDouble()

        if (isPickUp) Fulfillment.PickUp(address, estimatedTime, fee, lat, lng)
        else Fulfillment.Delivery(address, estimatedTime, fee, lat, lng)
    }
}
