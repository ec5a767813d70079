/*
 * Contract for opening the orders list or a single order by id.
 */
package order.navigation

import android.content.Context

public interface OrdersNavigator {
    public fun openOrders(context: Context)
    public fun openOrder(context: Context, orderId: String)
}
