package br.com.jalvirel.gastro.modules.home

import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.modules.core.CoreActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** The compose home's filters: the server's options, and the listing reloaded with the chosen ones, and with pickup from the delivery-method sheet. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h2000dp")
class HomeFiltersTest {
    companion object {
        @JvmStatic @BeforeClass
        fun newHome() {
            System.setProperty("remoteconfig.settings", "src/test/resources/remote-config/new-home.properties")
        }
    }

    @Test
    fun aChosenCategoryReloadsTheListingWithItsStores() {
        AppRun.signIn()
        AppRun.chooseAddress()
        val core = AppRun.start<CoreActivity>(Intent(AppRun.context, CoreActivity::class.java))
        AppRun.awaitUntil("the home's listing") { AppRun.shows(core, "Mercado Bom Preço") }

        AppRun.tap(core, "More filters")
        AppRun.awaitUntil("the server's filter options") { AppRun.shows(core, "Italiana") }
        AppRun.tap(core, "Italiana")
        fun loaded() = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }.filter { it.startsWith("event home_loaded") }
        val unfiltered = loaded().size
        AppRun.tap(core, "Aplicar")

        AppRun.awaitUntil("the listing asked for the chosen category") {
            AppRun.server.requests().any { it.path().endsWith("companies") && "categories=Italiana" in it.query().orEmpty() }
        }
        // The pizzeria's listing row (its rating and time), and no longer the market's.
        AppRun.awaitUntil("the listing of the chosen category") { AppRun.shows(core, "4,7 • 25 min") && !AppRun.shows(core, "Mercado Bom Preço") }
        // Its home_loaded event names no payment method, none being chosen.
        AppRun.awaitUntil("the filtered listing's home_loaded event") { loaded().size > unfiltered }
        assertTrue(loaded().toString(), loaded().drop(unfiltered).none { "payment_methods" in it })

        // The delivery-method chip opens its sheet; choosing pickup reloads the listing with it.
        AppRun.tap(core, "Delivery method")
        AppRun.awaitUntil("the delivery-method sheet") { AppRun.shows(core, "How do you want to receive your order?") }
        AppRun.tap(core, "Pickup")
        AppRun.awaitUntil("the listing asked for pickup") {
            AppRun.server.requests().any { it.path().endsWith("companies") && "pickup=true" in it.query().orEmpty() }
        }
        AppRun.awaitUntil("the sheet closed") { !AppRun.shows(core, "How do you want to receive your order?") }
    }
}
