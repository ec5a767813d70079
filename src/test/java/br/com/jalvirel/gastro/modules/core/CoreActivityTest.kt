package br.com.jalvirel.gastro.modules.core

import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.R
import br.com.jalvirel.gastro.modules.bridge.orders.OrdersListFragment
import br.com.jalvirel.gastro.modules.profile.ProfileFragment
import br.com.jalvirel.gastro.modules.orders.ui.OrderActivity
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
        val intent = Intent(AppRun.context, CoreActivity::class.java).setAction("OPEN_ORDER").putExtra("order_id", "o-1")
        val core = AppRun.start<CoreActivity>(intent)

        val next = AppRun.awaitNextActivity(core)

        assertEquals(OrderActivity::class.java.name, next.component?.className)
    }

    @Test
    fun startPageSelectsItsTabOnCreateAndOnANewIntentAndOpenLinkOpensTheLink() {
        AppRun.signIn()
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(CoreActivity::class.java, Intent(AppRun.context, CoreActivity::class.java).putExtra("START_PAGE", 2)).setup()
        val core = controller.get()
        fun shown() = core.supportFragmentManager.findFragmentById(R.id.fragment_container)
        AppRun.awaitUntil("the orders tab shows") { shown() is OrdersListFragment }

        controller.newIntent(Intent(AppRun.context, CoreActivity::class.java).putExtra("START_PAGE", 3))
        AppRun.awaitUntil("the profile tab shows") { shown() is ProfileFragment }

        controller.newIntent(Intent(AppRun.context, CoreActivity::class.java).setAction("OPEN_LINK").putExtra("deeplink", "jalvirel://coupons"))
        val started = generateSequence { shadowOf(core).nextStartedActivity }.toList()
        assertTrue(started.toString(), started.any { it.action == Intent.ACTION_VIEW && it.dataString == "jalvirel://coupons" })
    }
}
