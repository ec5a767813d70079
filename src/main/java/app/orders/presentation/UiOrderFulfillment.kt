/*
 * Sealed UI model for how an order is fulfilled; each subclass fixes its integer title from
 * OrderResources and carries the address text to display.
 */
package app.orders.presentation

import br.com.jalvirel.gastro.modules.orders.ui.OrderResources

sealed class UiOrderFulfillment(val title: Int) {

    abstract val address: String

    data class PickUp(
        override val address: String
    ) : UiOrderFulfillment(OrderResources.pickUpTitle)

    data class Delivery(
        override val address: String
    ) : UiOrderFulfillment(OrderResources.deliveryTitle)
}
