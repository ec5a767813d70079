/*
 * Analytics event summarising a freshly loaded order list: counts of open, closed and total
 * orders, and how many show a Pix code.
 */
package app.analytics.orderlist

import app.order2.OrderItem
import app.order2.OrderState
import app.analytics3.AnalyticsEventUtils

data class OrderListLoaded(private val orders: List<OrderItem>) : OrderListEvent {
    private val openOrdersCount = orders.count { it.status is OrderState.Opened }
    /**
     * Closed is the complement of open, so open plus closed always equals total_orders_count.
     */
    private val closedOrdersCount = orders.count { it.status !is OrderState.Opened }
    /**
     * Only open orders waiting for payment with a QR code count.
     */
    private val showingPixCodeCount = orders.count { it.isShowingPixCode() }
    private val eventName: String = "order_list_loaded"
    override val params: Map<String, Any?> = mapOf(
        "open_orders_count" to openOrdersCount,
        "closed_orders_count" to closedOrdersCount,
        "total_orders_count" to orders.size,
        "showing_pix_code_count" to showingPixCodeCount,
    )
    override val key: String get() = eventName
    override val isControlGroup: Boolean get() = AnalyticsEventUtils.isControlGroup(this)
}
