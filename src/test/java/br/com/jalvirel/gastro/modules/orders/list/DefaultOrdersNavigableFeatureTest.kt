/*
 * Runs the orders tab with settings from the orders-refactor properties file. It checks that the
 * tab lists a placed order, that the tab is backed by DefaultOrdersNavigableFeature, and that a
 * tap starts the order screen with the right id. The settings path must be set before the app
 * starts, so it goes in a class-level hook.
 */
package br.com.jalvirel.gastro.modules.orders.list

import android.Manifest
import android.app.Application
import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.OrderRun
import br.com.jalvirel.gastro.R
import br.com.jalvirel.gastro.modules.bridge.orders.OrdersListFragment
import br.com.jalvirel.gastro.modules.core.CoreActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The orders tab with is_orders_screen_refactor_enabled on (this test's settings): the refactor's list of the server's orders. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h2000dp")
class DefaultOrdersNavigableFeatureTest {
    companion object {
        @JvmStatic @BeforeClass
        fun refactorOn() {
            // Set in @BeforeClass, before any test starts the app, so the settings are read from
            // this file; a system property stays set for the rest of the JVM unless something
            // clears it.
            System.setProperty("remoteconfig.settings", "src/test/resources/remote-config/orders-refactor.properties")
        }
    }

    @Test
    fun theOrdersTabListsTheUsersOrdersAndATapOpensOne() {
        // Notifications already allowed, so the main screen asks nothing before the tap.
        shadowOf(AppRun.context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val token = AppRun.signIn()
        val order = OrderRun.placeOrder(token)
        val core = AppRun.start<CoreActivity>(Intent(AppRun.context, CoreActivity::class.java))
        AppRun.awaitUntil("the tabs show") { AppRun.shows(core, "Orders") }
        AppRun.tap(core, "Orders")
        AppRun.awaitUntil("the orders list shows the order") { AppRun.shows(core, "Order ${order["code"].asString} in progress") }
        // The fragment in fragment_container is the tab just shown; the cast fails the test if
        // another fragment is there.
        val tab = core.supportFragmentManager.findFragmentById(R.id.fragment_container) as OrdersListFragment
        assertTrue(tab.ordersFeature is DefaultOrdersNavigableFeature)

        AppRun.tap(core, "Order ${order["code"].asString} in progress")
        // Only the started intent is checked: the tap must put the order's id under
        // PARAM_ORDER_ID, and the order screen itself is not started.
        assertEquals(order["id"].asString, AppRun.awaitNextActivity(core).getStringExtra("PARAM_ORDER_ID"))
    }
}
