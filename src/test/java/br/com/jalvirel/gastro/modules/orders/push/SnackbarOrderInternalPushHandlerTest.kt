/*
 * Sends order pushes to the Firebase messaging service while the main screen is open and checks
 * the in-app snackbar. The snackbar must appear for a confirmed order and change its text when the
 * order is ready for delivery. Its button must then open the order's link. The flag that turns
 * this on is written to a temporary properties file once per class, before the app starts.
 */
package br.com.jalvirel.gastro.modules.orders.push

import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.OrderRun
import br.com.jalvirel.gastro.modules.core.CoreActivity
import br.com.jalvirel.gastro.modules.push.DMFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import java.io.File

/** The order snackbar, on with the is_internal_order_push_enabled flag of this test's remote config. */
@RunWith(AndroidJUnit4::class)
class SnackbarOrderInternalPushHandlerTest {
    companion object {
        @JvmStatic @BeforeClass
        fun internalOrderPushOn() {
            // A temp file deleted at JVM exit holds the single flag; the system property points
            // the remote config at it.
            val settings = File.createTempFile("remote-config", ".properties").apply { deleteOnExit() }
            settings.writeText("is_internal_order_push_enabled=true\n")
            System.setProperty("remoteconfig.settings", settings.path)
        }
    }

    @Test
    fun anOrderPushWhileTheAppIsOpenShowsASnackbarThatOpensTheOrder() {
        val token = AppRun.signIn()
        val placed = OrderRun.placeOrder(token)
        val core = AppRun.start<CoreActivity>(Intent(AppRun.context, CoreActivity::class.java))
        AppRun.awaitUntil("the main screen shows") { AppRun.shows(core, "Orders") }

        // The store confirms the order: its push reaches the app's messaging service while the main screen is open.
        val push = RemoteMessage.Builder("app").setData(
            mapOf("order_id" to placed["id"].asString, "order_code" to placed["code"].asString, "order_status" to "OPENED", "order_stage" to "CONFIRMED"),
        ).build()
        // Each message goes to a newly built and created service instance, and onMessageReceived
        // is called directly, with no Firebase delivery involved.
        Robolectric.buildService(DMFirebaseMessagingService::class.java).create().get().onMessageReceived(push)
        AppRun.awaitUntil("the snackbar shows") { AppRun.shows(core, "See order") }
        assertTrue(AppRun.shows(core, "Confirmed"))
        // Then a rider takes it: ready, for delivery, it is on the way.
        val ready = RemoteMessage.Builder("app").setData(
            mapOf("order_id" to placed["id"].asString, "order_code" to placed["code"].asString, "order_status" to "OPENED", "order_stage" to "READY", "order_delivery_method" to "DELIVERY"),
        ).build()
        // READY together with DELIVERY as the method must turn the same snackbar's text into On
        // the way.
        Robolectric.buildService(DMFirebaseMessagingService::class.java).create().get().onMessageReceived(ready)
        AppRun.awaitUntil("the snackbar tells it is on the way") { AppRun.shows(core, "On the way") }

        AppRun.tap(core, "See order")
        // See order starts a view intent whose data is the order link with the placed id, compared
        // as a whole string.
        assertEquals("sampleapp://orders/detail?id=" + placed["id"].asString, AppRun.awaitNextActivity(core).dataString)
    }
}
