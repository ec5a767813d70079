/*
 * Keeps handlers in a copy-on-write list seeded from the set. Add and remove change that list,
 * while each dispatch walks a copy taken when the call starts, so a handler registered
 * mid-dispatch waits for the next message.
 */
package br.com.jalvirel.gastro.di.modules.push

import android.content.Context
import br.com.jalvirel.gastro.modules.push.ApplicationPushHandler
import br.com.jalvirel.gastro.modules.push.PushHandler
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Forwards push data and new tokens to every registered [PushHandler]. A handler that throws
 * does not stop the remaining handlers.
 */
class DmApplicationPushHandler(
    initialHandlers: Set<PushHandler>,
) : ApplicationPushHandler {

    private val handlers = CopyOnWriteArrayList(initialHandlers)

    val registeredHandlers: List<PushHandler>
        get() = handlers

    override fun removeHandler(handler: PushHandler) {
        handlers.remove(handler)
    }

    override fun addHandler(handler: PushHandler) {
        // addIfAbsent keeps a handler from being registered twice, so it never receives one
        // message twice.
        handlers.addIfAbsent(handler)
    }

    override fun handleMessage(context: Context, data: Map<String, String>) {
        for (handler in ArrayList(registeredHandlers)) {
            runCatching { handler.handleMessage(context, data) }
        }
    }

    /**
     * Handlers run one after another, each token call finishing before the next starts.
     */
    override suspend fun handleNewToken(context: Context?, token: String) {
        for (handler in ArrayList(registeredHandlers)) {
            runCatching { handler.handleNewToken(context, token) }
        }
    }
}
