/*
 * Contract for notifying about an order, by id or full LiveOrder.
 */
package app.order.model

import android.content.Context

interface OrderNotifier {
    suspend fun notifyOrderId(context: Context, orderId: String)
    suspend fun notifyOrder(context: Context, order: LiveOrder)
}
