/*
 * Keeps a list of order listeners and subscribes itself to the default EventBus only while that
 * list is non-empty, toggling registration when the list goes from empty to one and back to empty.
 * It also answers, from the platform notification settings, whether notifications can reach the
 * user.
 */
package br.com.jalvirel.gastro.modules.bridge.orders

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.Keep
import androidx.core.app.NotificationManagerCompat
import app.analytics.AnalyticsEvent
import order.navigation.OrderListener
import order.navigation.OrderListenerRegistry
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LegacyOrderNotificationManager(context: Context) : OrderListenerRegistry {
    private val eventBus: EventBus = org.greenrobot.eventbus.EventBus.getDefault()
    private val notificationCompat: NotificationManagerCompat =
        NotificationManagerCompat.from(context)
    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private val listeners = ArrayList<OrderListener>()

    override fun addListener(listener: OrderListener) {
        listeners.add(listener)
        // The register runs only on the change from zero to one listener, so the bus sees this
        // object once no matter how many listeners are added.
        if (listeners.size == 1) {
            eventBus.register(this)
        }
    }

    override fun removeListener(listener: OrderListener) {
        listeners.remove(listener)
        // This pairs with the register in addListener and runs when the last listener leaves.
        if (listeners.isEmpty()) {
            eventBus.unregister(this)
        }
    }

    @Subscribe(priority = 0, threadMode = ThreadMode.MAIN)
    @Keep
    fun notificationReceived(event: AnalyticsEvent) {
        throw NullPointerException()
    }

    override fun hasListeners(): Boolean {
        // On API 26 and later the result is true only if app notifications are enabled and no
        // channel is set to IMPORTANCE_NONE. For example, one blocked channel among three gives
        // false. Older versions check only the app-wide switch.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!notificationManager.areNotificationsEnabled()) {
                return false
            }
            notificationManager.notificationChannels.none { it.importance == NotificationManager.IMPORTANCE_NONE }
        } else {
            notificationCompat.areNotificationsEnabled()
        }
    }
}
