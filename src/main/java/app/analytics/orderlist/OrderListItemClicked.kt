/*
 * Analytics event for a tap on an order in the list, reporting its list position and the order's
 * identifying and status fields.
 */
package app.analytics.orderlist

import app.order2.OrderItem
import app.analytics3.AnalyticsEventUtils

data class OrderListItemClicked(
    private val index: Int,
    private val item: OrderItem
) : OrderListEvent {
    private val eventName: String = "order_list_item_clicked"
    override val params: Map<String, Any?> = mapOf(
        "index" to index,
        "order_id" to item.id,
        "order_code" to item.code,
        "order_status" to item.status.key,
        "order_stage" to item.status.stage.key,
    )
    override val key: String get() = eventName
    override val isControlGroup: Boolean get() = AnalyticsEventUtils.isControlGroup(this)
}
