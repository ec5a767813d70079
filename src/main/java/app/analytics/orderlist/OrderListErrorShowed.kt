/*
 * Analytics event recording that the order list showed an error; the given code and message become
 * its params, and its key is always the fixed event name.
 */
package app.analytics.orderlist

import app.analytics3.AnalyticsEventUtils

data class OrderListErrorShowed(
    private val code: String,
    private val message: String
) : OrderListEvent {
    private val eventName: String = "order_list_error_showed"
    override val params: Map<String, Any?> = mapOf(
        "code" to code,
        "message" to message
    )
    override val key: String get() = eventName
    override val isControlGroup: Boolean get() = AnalyticsEventUtils.isControlGroup(this)
}
