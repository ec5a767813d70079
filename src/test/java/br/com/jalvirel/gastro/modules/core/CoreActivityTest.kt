/*
 * Checks how the main screen reacts to what it is started with. The OPEN_ORDER and
 * OPEN_NOTIFICATIONS actions launch their screens, and START_PAGE picks the bottom tab both at
 * creation and on a new intent. OPEN_LINK starts a view intent for its deep link. Two more tests
 * run against the server: the old home's filter sheet reloads the listing with the chosen
 * category, and the start registers the device's Firebase installation token and, with the
 * open-orders flag on, asks for the user's open orders. Every test signs in first.
 */
package br.com.jalvirel.gastro.modules.core

import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.R
import br.com.jalvirel.gastro.modules.bridge.orders.OrdersListFragment
import br.com.jalvirel.gastro.modules.profile.ProfileFragment
import br.com.jalvirel.gastro.modules.orders.ui.OrderActivity
import br.com.jalvirel.gastro.modules.notifications.NotificationsFragment
import br.com.jalvirel.gastro.modules.filter.FilterFragment
import br.com.jalvirel.gastro.modules.home.NewHomeFragment
import br.com.jalvirel.gastro.OrderRun
import com.google.firebase.FirebaseApp
import com.google.firebase.installations.local.PersistedInstallation
import com.google.firebase.installations.local.PersistedInstallationEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

@RunWith(AndroidJUnit4::class)
class CoreActivityTest {

    @Test
    fun theOpenOrderActionOpensTheOrderScreen() {
        AppRun.signIn()
        // The order id travels as the order_id extra; only the launched screen's class is checked
        // here.
        val intent = Intent(AppRun.context, CoreActivity::class.java).setAction("OPEN_ORDER").putExtra("order_id", "o-1")
        val core = AppRun.start<CoreActivity>(intent)

        val next = AppRun.awaitNextActivity(core)

        assertEquals(OrderActivity::class.java.name, next.component?.className)
    }

    @Test
    fun startPageSelectsItsTabOnCreateAndOnANewIntentAndOpenLinkOpensTheLink() {
        AppRun.signIn()
        // The choreographer stays paused for the rest of this test; nothing in it resets the
        // pause.
        ShadowChoreographer.setPaused(true)
        // The controller is kept so newIntent can later reach the same activity. START_PAGE 2
        // selects the orders tab.
        val controller = Robolectric.buildActivity(CoreActivity::class.java, Intent(AppRun.context, CoreActivity::class.java).putExtra("START_PAGE", 2)).setup()
        val core = controller.get()
        fun shown() = core.supportFragmentManager.findFragmentById(R.id.fragment_container)
        AppRun.awaitUntil("the orders tab shows") { shown() is OrdersListFragment }

        // START_PAGE 3 on a new intent switches the running activity to the profile tab.
        controller.newIntent(Intent(AppRun.context, CoreActivity::class.java).putExtra("START_PAGE", 3))
        AppRun.awaitUntil("the profile tab shows") { shown() is ProfileFragment }

        controller.newIntent(Intent(AppRun.context, CoreActivity::class.java).setAction("OPEN_LINK").putExtra("deeplink", "jalvirel://coupons"))
        // Each nextStartedActivity call removes one intent and returns null when none are left, so
        // this sequence drains all of them.
        val started = generateSequence { shadowOf(core).nextStartedActivity }.toList()
        assertTrue(started.toString(), started.any { it.action == Intent.ACTION_VIEW && it.dataString == "jalvirel://coupons" })
    }

    @Test
    fun theOpenNotificationsActionOpensTheNotificationList() {
        AppRun.signIn()
        val core = AppRun.start<CoreActivity>(Intent(AppRun.context, CoreActivity::class.java).setAction("OPEN_NOTIFICATIONS"))

        // The launched intent names NotificationsFragment as its component, and only that class
        // name is compared.
        assertEquals(NotificationsFragment::class.java.name, AppRun.awaitNextActivity(core).component?.className)
    }

    /** The old home's filters: the sheet shows the server's options, and a chosen category reloads the listing with it. */
    @Test
    fun theFilterSheetShowsTheServersOptionsAndApplyingReloadsTheListing() {
        AppRun.useRemoteConfig("is_new_home_enabled=false")
        AppRun.signIn()
        AppRun.chooseAddress()
        val core = AppRun.start<CoreActivity>(Intent(AppRun.context, CoreActivity::class.java))
        AppRun.awaitText(core, "Burger House")

        AppRun.tap(core, "Filters")
        // The filter sheet replaces the home in the fragment container rather than opening as a
        // dialog.
        AppRun.awaitUntil("the filter sheet") { core.supportFragmentManager.findFragmentById(R.id.fragment_container) is FilterFragment }
        AppRun.awaitText(core, "Japonesa")
        // The category chip toggles (it has no click listener of its own, so AppRun.tap would look further).
        arrayListOf<android.view.View>().apply { core.window.decorView.findViewsWithText(this, "Pizza", android.view.View.FIND_VIEWS_WITH_TEXT) }
            .first { (it as android.widget.TextView).text.toString() == "Pizza" }.performClick()
        AppRun.tap(core, "Apply filters")

        // Applying the filters puts the home fragment back in the container, now listing only the
        // pizzeria.
        AppRun.awaitUntil("the home lists the pizzeria alone") {
            core.supportFragmentManager.findFragmentById(R.id.fragment_container) is NewHomeFragment &&
                "Pizzaria Bella Napoli" in AppRun.texts(core) && "Burger House" !in AppRun.texts(core)
        }
        // The reload sends sort=distance along with the chosen category.
        assertTrue(AppRun.server.requests().any { it.path().endsWith("/companies") && "categories=Pizza" in it.query() && "sort=distance" in it.query() })
    }

    /** At the start, the device's Firebase installation (registered earlier) is tied to the user, and with the flag on the open orders are checked. */
    @Test
    fun theStartRegistersTheDeviceAndChecksTheOpenOrders() {
        AppRun.useRemoteConfig("is_compose_bottom_nav_open_orders_enabled=true")
        val token = AppRun.signIn()
        OrderRun.placeOrder(token)
        // Seconds since the epoch, the unit the installation entry uses for its token time. 7 * 24
        // * 3600 = 604800 s keeps the token valid for a week.
        val now = System.currentTimeMillis() / 1000
        PersistedInstallation(FirebaseApp.getInstance()).insertOrUpdatePersistedInstallationEntry(
            PersistedInstallationEntry.builder().setFirebaseInstallationId("fid-1").setRegistrationStatus(PersistedInstallation.RegistrationStatus.REGISTERED)
                .setAuthToken("fis-token-1").setRefreshToken("fis-refresh-1").setTokenCreationEpochInSecs(now).setExpiresInSecs(7 * 24 * 3600).build()
        )
        val core = AppRun.start<CoreActivity>(Intent(AppRun.context, CoreActivity::class.java))

        // The device is registered under the installation's auth token, not its id fid-1.
        AppRun.awaitRequest("POST", "users/me/devices/fis-token-1")
        AppRun.awaitUntil("the orders tab shows its running variant") {
            MainDestination.OrdersWithRunningDestination in core.viewModel.menuItemsFlow.value
        }
        // The open orders are fetched with a status filter in the query.
        assertTrue(AppRun.server.requests().any { it.path().endsWith("users/me/orders") && "status=" in it.query() })
    }
}
