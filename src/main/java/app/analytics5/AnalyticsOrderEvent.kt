/*
 * Describes a placed order as a trackable analytics event. Implementers supply the order data, and
 * control-group membership is always delegated to AnalyticsEventUtils with the event itself.
 */
package app.analytics5

import app.analytics3.AnalyticsEventUtils
import app.analytics3.Trackable

interface AnalyticsOrderEvent : Trackable {
    val orderId: String
    val storeName: String
    val category: String
    val value: Double
    val currencyCode: String
    val totalAmount: Double?
    val items: List<OrderItem>
    val discount: Double?
    val couponCode: String?

    override val isControlGroup: Boolean
        get() = AnalyticsEventUtils.isControlGroup(this)
}
