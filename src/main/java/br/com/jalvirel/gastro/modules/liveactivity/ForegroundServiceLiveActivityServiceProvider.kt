/*
 * Holds one app-wide provider that starts LiveActivityService in the foreground, binds to it and
 * passes the bound instance to a caller-supplied LiveActivityServiceConnection. start records the
 * callback, creates the notification channel, starts the service, waits two seconds and then
 * binds, unless a service is already held. LiveActivityConnection sets and clears the shared
 * service field, and stop tears everything down and resets the id counter.
 */
package br.com.jalvirel.gastro.modules.liveactivity

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import android.os.IBinder
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference
import kotlinx.coroutines.delay
import liveactivity.LiveActivityServiceConnection
import liveactivity.LiveActivityServiceProvider

object ForegroundServiceLiveActivityServiceProvider : LiveActivityServiceProvider {
    override val notificationId: Int = 90128
    private var service: LiveActivityService? = null
    /**
     * Held weakly, so this singleton does not keep the caller alive; once it is collected,
     * connection events are dropped.
     */
    private var callbackRef = WeakReference<LiveActivityServiceConnection>(null)
    /**
     * Seeds nextId, which yields 90128, then 90129, and so on until stop resets it.
     */
    private var counter = notificationId

    private fun ensureNotificationChannel(context: Context) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist only from Android O, so nothing is created on older
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(channelId, "Atualiza\u00e7\u00f5es em tempo real", NotificationManager.IMPORTANCE_LOW)
            manager.createNotificationChannel(notificationChannel)
        }
    }

    private val connection = LiveActivityConnection()

    override fun nextId(): Int {
        return counter++
    }

    override suspend fun start(
        context: Context,
        liveActivityServiceConnection: LiveActivityServiceConnection,
    ) {
        callbackRef = WeakReference(liveActivityServiceConnection)
        ensureNotificationChannel(context)
        val intent = Intent(context, LiveActivityService::class.java)

        ContextCompat.startForegroundService(context, intent)
        // Give the started service time to come up before binding to it.
        delay(2000)

        if (service == null) {
            // Binds through the application context so the binding does not depend on the caller's
            // context; the result arrives later in LiveActivityConnection.
            context.applicationContext.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        } else {
            liveActivityServiceConnection.onServiceConnect(context)
        }
    }

    override suspend fun stop(context: Context) {
        // Failures, such as unbinding when no binding exists, are swallowed so the state below is
        // reset regardless.
        runCatching {
            context.applicationContext.stopService(Intent(context, LiveActivityService::class.java))
            context.applicationContext.unbindService(connection)
        }
        service = null
        counter = notificationId
    }

    private class LiveActivityConnection : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The cast holds only for the in-process ServiceBinder that LiveActivityService.onBind
            // returns.
            val actualService = service as LiveActivityService.ServiceBinder
            ForegroundServiceLiveActivityServiceProvider.service = actualService.getService()
            callbackRef.get()?.onServiceConnect(actualService.getService())
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            ForegroundServiceLiveActivityServiceProvider.service = null
            callbackRef.get()?.onServiceDisconnect()
        }
    }
}
