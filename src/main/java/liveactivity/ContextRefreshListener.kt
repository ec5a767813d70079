package liveactivity

import android.content.Context

/**
 * A service connection that re-renders its content against the context it is given: on connect,
 * against the service's context.
 */
interface ContextRefreshListener : LiveActivityServiceConnection {
    fun onContextRefresh(context: Context)

    override fun onServiceConnect(context: Context) = onContextRefresh(context)

    override fun onServiceDisconnect() {}
}
