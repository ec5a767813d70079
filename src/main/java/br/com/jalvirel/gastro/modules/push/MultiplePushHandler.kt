/*
 * Fans push events out to a list of registered listeners. Messages go only to listeners that
 * accept them, and new tokens go to all of them. The composite accepts a message when any listener
 * does.
 */
package br.com.jalvirel.gastro.modules.push

import android.content.Context
import te.PushEventListener

abstract class MultiplePushHandler : PushEventListener {
    private val handlers = ArrayList<PushEventListener>()

    /**
     * Duplicates are not checked, so a listener added twice gets each event twice; removeHandler
     * drops one occurrence.
     */
    fun addHandler(handler: PushEventListener) {
        handlers.add(handler)
    }

    fun removeHandler(handler: PushEventListener) {
        handlers.remove(handler)
    }

    override fun onMessage(context: Context, data: Map<String, String>) {
        for (handler in handlers) {
            if (handler.canHandle(context, data)) {
                handler.onMessage(context, data)
            }
        }
    }

    /**
     * Each listener's suspend call finishes before the next one starts.
     */
    override suspend fun onNewToken(context: Context, token: String) {
        for (handler in handlers) {
            handler.onNewToken(context, token)
        }
    }

    override fun canHandle(context: Context, data: Map<String, String>): Boolean {
        for (handler in handlers) {
            if (handler.canHandle(context, data)) return true
        }
        return false
    }
}
