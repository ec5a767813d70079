package liveactivity

import android.content.Context

/** Told by the LiveActivityManager when a token's live activity starts and when it is removed. */
interface PushNotificationListener {
    fun onLiveActivityStarted(context: Context, token: String, id: Int, channelId: String)

    fun removeLiveActivity(token: String)
}
