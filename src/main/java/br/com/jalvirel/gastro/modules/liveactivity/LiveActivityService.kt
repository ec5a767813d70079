/*
 * Keeps an Android service in the foreground with a single notification and exposes the service to
 * clients in the same process through a local binder. Each start command calls
 * startForegroundNotification, which posts the foreground notification only when
 * shouldStartForeground finds it missing, so repeated starts do not post it again.
 */
package br.com.jalvirel.gastro.modules.liveactivity

import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import java.util.concurrent.atomic.AtomicBoolean
import liveactivity.LiveActivityStrings
import resources.IconResources

class LiveActivityService : Service() {
    private val binder: IBinder = ServiceBinder()
    /**
     * Read only below Android M, where the active notifications cannot be queried.
     */
    private var foregroundStarted = AtomicBoolean(false)

    // True when the live activity notification is not shown yet.
    private fun shouldStartForeground(): Boolean {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            manager.activeNotifications.any { it.id == ForegroundServiceLiveActivityServiceProvider.notificationId }.not()
        } else {
            foregroundStarted.get().not()
        }
    }

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForegroundNotification()
        // If the system kills the service, it is not recreated; a new start command is needed.
        return START_NOT_STICKY
    }

    private fun startForegroundNotification() {
        val notification = NotificationCompat.Builder(this, "liveactivity-channel")
            .setSmallIcon(IconResources.notificationIcon)
            .setContentText(getString(LiveActivityStrings.notificationText))
            .build()

        if (shouldStartForeground()) {
            foregroundStarted.set(true)
            // From Android 14 a foreground service type is passed, and this value uses the types
            // declared in the manifest.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startForeground(ForegroundServiceLiveActivityServiceProvider.notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST)
            } else {
                startForeground(ForegroundServiceLiveActivityServiceProvider.notificationId, notification)
            }

        }
    }

    inner class ServiceBinder : Binder() {
        /**
         * Returns the outer service instance, so clients in the same process can use it directly.
         */
        fun getService() = this@LiveActivityService
    }

    companion object
}
