package liveactivity

import android.content.Context

/**
 * Starts and stops the ongoing (live-activity) notification of a token; implemented by
 * ForegroundServiceLiveActivityManager, used by PushNotificationOrderLiveActivity.
 */
interface LiveActivityManager {
    suspend fun start(context: Context, token: String, liveActivityConnection: PushNotificationListener)

    suspend fun stop(context: Context, token: String)

    fun detachAll()
}
