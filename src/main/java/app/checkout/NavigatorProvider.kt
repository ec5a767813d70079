/*
 * Returns a CheckoutNavigator for the activity passed on each call.
 */
package app.checkout

import androidx.appcompat.app.AppCompatActivity

interface NavigatorProvider {
    fun getNavigator(activity: AppCompatActivity): CheckoutNavigator
}
