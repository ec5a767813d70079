package liveactivity

import android.content.Context

/**
 * Runs the foreground service that holds the live-activity notifications; implemented by
 * ForegroundServiceLiveActivityServiceProvider, used by ForegroundServiceLiveActivityManager.
 */
interface LiveActivityServiceProvider {
    /** Id of the service's own foreground notification; the token holding it owns the foreground slot. */
    val notificationId: Int

    /** Notification channel of the live-activity notifications. */
    val channelId: String
        get() = "liveactivity-channel"

    fun nextId(): Int

    suspend fun start(context: Context, liveActivityServiceConnection: LiveActivityServiceConnection)

    suspend fun stop(context: Context)
}
