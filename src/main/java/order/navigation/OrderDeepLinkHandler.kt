/*
 * Resolves deep links whose host is "orders". It starts the main screen on its secondary page and,
 * for a detail link that carries an id query parameter, also starts the order screen above it.
 * openOrder and orderIntent build the same OrderActivity intent with id and code extras, and
 * handle reuses orderIntent.
 */
package order.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.ActivityOptionsCompat
import br.com.jalvirel.gastro.modules.deeplink.DeepLinkHandler
import br.com.jalvirel.gastro.modules.deeplink.MainScreenLauncher
import br.com.jalvirel.gastro.modules.orders.ui.OrderActivity

public class OrderDeepLinkHandler(
    private val mainScreenLauncher: MainScreenLauncher
) : OrderDeepLinkNavigator, DeepLinkHandler {

    override suspend fun handle(context: Context, uri: Uri): Boolean {
        // Any other host is declined with false, and nothing is started.
        if (uri.host != "orders") {
            return false
        }

        val intents = mutableListOf(
            mainScreenLauncher.createIntent(
                context,
                MainScreenLauncher.LaunchPage.LaunchPageSecondary,
                Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
        )

        val pathSegments = uri.pathSegments
        val isOrderDetailDeepLink = pathSegments.lastOrNull() == "detail"
        val orderId = uri.getQueryParameter("id")
        // Example: orders/detail?id=42 adds the order intent, while orders/detail without id opens
        // only the main screen.
        if (isOrderDetailDeepLink && orderId != null) {
            orderIntent(context, OrderToLaunch(orderId))?.let(intents::add)
        }
        // startActivities launches the list in order, so the order screen lands on top of the main
        // screen, and back returns to the main screen.
        context.startActivities(intents.toTypedArray())

        return true
    }

    override fun openOrder(context: Context, order: OrderToLaunch, animate: Boolean) {
        val intent = Intent(context, OrderActivity::class.java)
        intent.putExtra("PARAM_ORDER_ID", order.id)
        intent.putExtra("PARAM_ORDER_CODE", order.code)
        context.startActivity(intent, ActivityOptionsCompat.makeBasic().toBundle())
    }

    override fun orderIntent(context: Context, order: OrderToLaunch): Intent {
        val intent = Intent(context, OrderActivity::class.java)
        return intent.apply {
            putExtra("PARAM_ORDER_ID", order.id)
            putExtra("PARAM_ORDER_CODE", order.code)
        }
    }

    companion object
}
