package br.com.jalvirel.gastro.modules.neworders

import android.Manifest
import android.app.Application
import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.OrderRun
import br.com.jalvirel.gastro.modules.core.CoreActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The orders tab with is_orders_screen_refactor_enabled off (this test's settings): the older list of the server's orders. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h2000dp")
class NewOrdersFragmentTest {
    companion object {
        @JvmStatic @BeforeClass
        fun refactorOff() {
            System.setProperty("remoteconfig.settings", "src/test/resources/remote-config/orders-legacy.properties")
        }
    }

    @Test
    fun theOrdersTabListsTheUsersOrdersAndATapOpensOne() {
        // Notifications already allowed, so the main screen asks nothing before the tap.
        shadowOf(AppRun.context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val token = AppRun.signIn()
        val order = OrderRun.placeOrder(token)
        val label = "Order ${order["code"].asString}"
        val core = AppRun.start<CoreActivity>(Intent(AppRun.context, CoreActivity::class.java))
        AppRun.awaitUntil("the tabs show") { OrderRun.shows(core, "Orders") }
        AppRun.tap(core, "Orders")
        AppRun.awaitUntil("the older list shows the order") { label in AppRun.texts(core) }
        AppRun.awaitRequest("GET", "users/me/orders")

        AppRun.tap(core, label)
        assertEquals(order["id"].asString, AppRun.awaitNextActivity(core).getStringExtra("PARAM_ORDER_ID"))
    }
}
