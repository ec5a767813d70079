/*
 * Runs the old home with settings from old-home.properties plus remote-config overrides. After
 * sign-in and an address, the store list fills from the server, the campaign button appears, and a
 * tapped row opens the store with its id. Relaunching the main screen then checks that the button
 * stays hidden within its interval. row and texts find a list row by any TextView text inside it.
 */
package br.com.jalvirel.gastro.modules.home

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.R
import br.com.jalvirel.gastro.modules.company.CompanyActivity
import br.com.jalvirel.gastro.modules.core.CoreActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** The old home (the new home flag off in this test's settings): the stores near the chosen address, and remote config's campaign button with its interval. */
@RunWith(AndroidJUnit4::class)
class NewHomeFragmentTest {
    companion object {
        @JvmStatic @BeforeClass
        fun oldHome() {
            System.setProperty("remoteconfig.settings", "src/test/resources/remote-config/old-home.properties")
        }
    }

    @Test
    fun theHomeTabListsTheStoresNearTheChosenAddressAndATapOpensTheStore() {
        // 86400000 ms is 24 × 60 × 60 × 1000, the one day that the later relaunch falls within.
        AppRun.useRemoteConfig(
            "is_new_home_enabled=false", "is_home_float_button_enabled=true",
            "home_float_button_config={\"deeplink\":\"jalvirel://coupon-packages\",\"image\":\"https://img.example/fab.png\",\"interval\":86400000}",
        )
        AppRun.signIn()
        AppRun.chooseAddress()
        var core = AppRun.start<CoreActivity>(Intent(AppRun.context, CoreActivity::class.java))
        var stores = core.findViewById<RecyclerView>(R.id.rvCompanies)!!
        // Only attached children are searched, so the awaited row must be laid out on screen.
        AppRun.awaitUntil("the stores from the server") { row(stores, "Pizzaria Bella Napoli") != null }
        // The adapter count includes every item, whether or not its row is visible.
        assertEquals(4, stores.adapter!!.itemCount)
        // Remote config's floating campaign button shows once the home has loaded.
        AppRun.awaitUntil("the campaign button") { AppRun.shows(core, "Campaign offer") }

        row(stores, "Pizzaria Bella Napoli")!!.performClick()

        val next = AppRun.awaitNextActivity(core)
        assertEquals(CompanyActivity::class.java.name, next.component?.className)
        assertEquals("c-pizza", next.getStringExtra("EXTRA_COMPANY_ID"))

        // The next launch, within the button's interval (a day), keeps it hidden: its last-seen time is kept.
        core.finish()
        core = AppRun.start(Intent(AppRun.context, CoreActivity::class.java))
        stores = core.findViewById(R.id.rvCompanies)!!
        AppRun.awaitUntil("the stores again") { row(stores, "Pizzaria Bella Napoli") != null }
        // The wait gives a late button time to show before its absence is asserted.
        AppRun.awaitIdle(Duration.ofSeconds(3))
        assertFalse(AppRun.shows(core, "Campaign offer"))
    }

    private fun row(list: RecyclerView, name: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { name in texts(it) }

    /**
     * Walks the view tree depth-first; a view that is neither text nor a group adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
