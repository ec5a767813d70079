/*
 * Turns a domain Fulfillment into its UI counterpart, keeping the address and whether it is a
 * delivery or a pick-up.
 */
package app.orders.presentation

import app.order2.Fulfillment
import mapper.Mapper

object OutcomeMapper : Mapper<Fulfillment, UiOrderFulfillment> {
    override fun map(from: Fulfillment): UiOrderFulfillment {
        // The expression has no else branch, so each Fulfillment subtype must be matched here.
        return when (from) {
            is Fulfillment.Delivery -> UiOrderFulfillment.Delivery(from.address)
            is Fulfillment.PickUp -> UiOrderFulfillment.PickUp(from.address)
        }
    }
}
