package orderlauncher

import androidx.appcompat.app.AppCompatActivity
import order.navigation.DefaultOrderNavigator
import order.navigation.OrderToLaunch

/** Opens an order's screen through the app's order launcher. */
object OrderIntents {
    fun launch(launcher: DefaultOrderNavigator, activity: AppCompatActivity, orderId: String, gastroClientId: String?) =
        launcher.openOrder(activity, OrderToLaunch(id = orderId, companyId = gastroClientId), animate = true)
}
