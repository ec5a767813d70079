/*
 * Defines an order-list analytics event whose params map holds one entry, "origin", set to the key
 * of the ClickOrigin it was built with.
 */
package br.com.jalvirel.gastro.modules.orders.list.ui.analytics

import app.analytics.orderlist.OrderListEvent

data class OrderListDoOrderClicked(
    private val origin: ClickOrigin,
) : OrderListEvent {

    override val key: String = "order_list_do_order_clicked"

    override val params: Map<String, Any> = mapOf(
        "origin" to origin.key,
    )

    /**
     * Each origin holds the lowercase string sent as the event's origin parameter.
     */
    enum class ClickOrigin(val key: String) {
        EmptyState("empty_state"),
        NoActiveOrders("no_active_orders"),
    }

}
