/*
 * Contract for opening an order screen directly or building its intent, where orderIntent may
 * return null.
 */
package order.navigation

import android.content.Context
import android.content.Intent

public interface OrderNavigator {
    public fun openOrder(context: Context, order: OrderToLaunch, animate: Boolean)
    public fun orderIntent(context: Context, order: OrderToLaunch): Intent?
}
