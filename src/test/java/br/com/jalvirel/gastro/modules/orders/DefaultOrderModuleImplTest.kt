/*
 * Checks that an order link opened through RouterActivity ends on OrderActivity showing the
 * server's order. An order is placed first, so the id carried in the link exists on the stub
 * server.
 */
package br.com.jalvirel.gastro.modules.orders

import android.content.Intent
import android.net.Uri
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.OrderRun
import br.com.jalvirel.gastro.modules.deeplink.RouterActivity
import br.com.jalvirel.gastro.modules.orders.ui.OrderActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class DefaultOrderModuleImplTest {

    @Test
    fun anOrderLinkOpensTheOrderScreenThroughTheOrdersModuleHandler() {
        val token = AppRun.signIn()
        val placed = OrderRun.placeOrder(token)

        // The link an order push carries, opened as the system does: the registry hands it to the orders module's handler.
        val router = AppRun.start<RouterActivity>(
            Intent(Intent.ACTION_VIEW, Uri.parse("sampleapp://orders/detail?id=" + placed["id"].asString))
                .setClassName(AppRun.context, RouterActivity::class.java.name)
        )
        val last = AppRun.awaitNextActivity(router)
        // RouterActivity may start more than one activity. The code drains Robolectric's queue
        // with nextStartedActivity, and the sequence ends at the first null. It then appends the
        // intent already awaited, and starts the first intent aimed at OrderActivity.
        val started = generateSequence { shadowOf(router).nextStartedActivity }.toList() + last
        val order = AppRun.start<OrderActivity>(started.first { it.component?.className == OrderActivity::class.java.name })
        AppRun.awaitUntil("the order screen shows the order from the server") { AppRun.shows(order, "Pizzaria Bella Napoli") }
    }
}
