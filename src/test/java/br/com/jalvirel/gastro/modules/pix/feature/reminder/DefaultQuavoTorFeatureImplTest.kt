/*
 * With the old home and the Pix reminder flags on, an unpaid Pix order makes the home open a
 * pix-reminder link. The main screen opened from that link shows the reminder sheet. A second home
 * must not open the link again. A bank notice then turns the first sheet to payment confirmed.
 */
package br.com.jalvirel.gastro.modules.pix.feature.reminder

import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.OrderRun
import br.com.jalvirel.gastro.modules.core.CoreActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class DefaultQuavoTorFeatureImplTest {

    @Test
    fun theHomeRemindsOfAnOrderWaitingForPixOnceAndTheSheetFollowsThePayment() {
        AppRun.useRemoteConfig("is_new_home_enabled=false", "is_pix_remind_enabled=true")
        // The second argument places the order as PIX, and nothing pays it, so it stays waiting
        // for payment.
        val order = OrderRun.placeOrder(AppRun.signIn(), "PIX")["id"].asString
        AppRun.chooseAddress()
        val home = AppRun.start<CoreActivity>(Intent(AppRun.context, CoreActivity::class.java))

        // The home opens the reminder's link on the main screen, whose NavHost shows the sheet.
        val link = generateSequence { AppRun.awaitNextActivity(home) }.first { it.data != null }
        assertEquals("jalvirel://pix-reminder?id=$order&type=food", link.dataString)
        val main = AppRun.start<CoreActivity>(link)
        AppRun.awaitUntil("the reminder sheet") { AppRun.shows(main, "Do not forget to pay with Pix") }
        assertTrue(AppRun.texts(main).toString(), "Close" in AppRun.texts(main))

        // Once per order: the home opened again does not remind of it again.
        val orderLists = { AppRun.server.requests().count { it.path().endsWith("users/me/orders") } }
        val listed = orderLists()
        val again = AppRun.start<CoreActivity>(Intent(AppRun.context, CoreActivity::class.java))
        AppRun.awaitUntil("the home checks the orders again") { orderLists() > listed }
        // A few seconds of idle time after that check give the home the chance to start a link,
        // and none with data may be queued.
        AppRun.awaitIdle(java.time.Duration.ofSeconds(3))
        assertNull(generateSequence { shadowOf(again).nextStartedActivity }.firstOrNull { it.data != null })

        // The notice reaches the sheet still open on main, the screen started from the first link.
        AppRun.server.bankNotice(order, "paid")
        AppRun.awaitUntil("the payment is confirmed") { AppRun.shows(main, "Payment confirmed") }
    }
}
