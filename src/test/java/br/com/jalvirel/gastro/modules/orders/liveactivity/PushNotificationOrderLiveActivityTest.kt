/*
 * With is_order_liveactivity_enabled on, opening a placed order's screen must post exactly one
 * ongoing notification. That notification uses the liveactivity channel, and its custom view names
 * the store. Robolectric does not start bound services by itself. So the test builds
 * LiveActivityService and registers its binder for bindService before the order screen starts.
 */
package br.com.jalvirel.gastro.modules.orders.liveactivity

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.OrderRun
import br.com.jalvirel.gastro.R
import br.com.jalvirel.gastro.modules.liveactivity.LiveActivityService
import br.com.jalvirel.gastro.modules.orders.ui.OrderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class PushNotificationOrderLiveActivityTest {

    @Test
    fun aRunningOrderOpenedWithTheFlagOnKeepsAnOngoingNotificationOfItsStage() {
        AppRun.useRemoteConfig("is_order_liveactivity_enabled=true")
        val placed = OrderRun.placeOrder(AppRun.signIn())
        // The system's part: the live-activity service the app starts and binds to.
        val service = Robolectric.buildService(LiveActivityService::class.java).create().get()
        // Without this registration, bindService from the order screen would not reach this
        // service object's binder.
        shadowOf(AppRun.context).setComponentNameAndServiceForBindService(
            ComponentName(AppRun.context, LiveActivityService::class.java), service.onBind(null),
        )

        AppRun.start<OrderActivity>(Intent(AppRun.context, OrderActivity::class.java).putExtra("PARAM_ORDER_ID", placed["id"].asString))

        val notifications = shadowOf(AppRun.context.getSystemService(NotificationManager::class.java))
        AppRun.awaitUntil("the live notification is posted") { notifications.allNotifications.isNotEmpty() }
        // single() also asserts that exactly one notification was posted.
        val notification = notifications.allNotifications.single()
        assertEquals("liveactivity-channel", notification.channelId)
        assertTrue(notification.flags and android.app.Notification.FLAG_ONGOING_EVENT != 0)
        // The RemoteViews are inflated into a throwaway FrameLayout so the text set on
        // company_name can be read back.
        val shown = notification.contentView.apply(AppRun.context, FrameLayout(AppRun.context))
        assertEquals("Pizzaria Bella Napoli", shown.requireViewById<TextView>(R.id.company_name).text)
    }
}
