package liveactivity

import android.content.Context

/** Told by the LiveActivityServiceProvider when its service is connected (with its context) and disconnected. */
interface LiveActivityServiceConnection {
    fun onServiceConnect(context: Context)

    fun onServiceDisconnect()
}
