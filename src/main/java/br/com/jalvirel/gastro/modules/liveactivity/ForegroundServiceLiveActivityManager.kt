package br.com.jalvirel.gastro.modules.liveactivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.sync.Mutex
import liveactivity.ContextRefreshListener
import liveactivity.LiveActivityManager
import liveactivity.LiveActivityServiceProvider
import liveactivity.PushNotificationListener

/**
 * ## Description
 *
 * The LiveActivityManager implementation that displays notifications in a
 * foreground service.
 *
 * ### Locale Support
 *
 * When the app receives a configuration change (for example a locale
 * switch), all active notifications are re-rendered against the
 * application context, so their content reflects the new configuration.
 *
 * ### Key Features:
 * - Uses a foreground service to keep the notification persistent.
 * - Supports multiple concurrent, independently managed notifications.
 *
 * @property liveActivityServiceProvider A [LiveActivityServiceProvider] implementation that
 * provides lifecycle hooks for the foreground service that runs the notification.
 */
class ForegroundServiceLiveActivityManager(
    private val liveActivityServiceProvider: LiveActivityServiceProvider
) : LiveActivityManager, ContextRefreshListener {
    /** Coroutine-based mutex ensuring one start/stop operation at a time. */
    private val mutex: Mutex = Mutex()

    /** Token → listener mapping for every active subscription. */
    private var connections: MutableMap<String, WeakReference<PushNotificationListener>> =
        mutableMapOf()

    /**
     * Token → Android notification id mapping.
     *
     * The token whose id equals the service's current id holds the
     * foreground slot.
     */
    private val tokenIds: MutableMap<String, Int> = mutableMapOf()

    /** Token → listener mapping of pending connections; detached and dropped on stop. */
    private val pendingConnections: MutableMap<String, WeakReference<PushNotificationListener>> =
        mutableMapOf()

    /** The receiver that listens for configuration changes. */
    private val configurationChangesReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(
                context: Context?,
                intent: Intent?
            ) {
                if (context != null) {
                    rebindConnections(context)
                }
            }
        }
    }

    /** A flag to track if the configuration changes receiver is registered. */
    private val receiverRegistered: AtomicBoolean = AtomicBoolean(false)

    /**
     * Hands the removed token's id to the first remaining token and gives
     * every other remaining token a fresh id.
     */
    private fun reassignIds(removedId: Int) {
        // Needs a non-empty tokenIds, or first() throws. Keys keep insertion order, so the
        // earliest-started remaining token gets the slot. With A=1, B=2, C=3 and A removed, B
        // becomes 1 and C gets nextId().
        tokenIds[tokenIds.keys.first()] = removedId
        // This replaces ids that were already assigned, not only missing ones.
        tokenIds.keys.drop(1).forEach { token -> tokenIds[token] = liveActivityServiceProvider.nextId() }
    }

    /**
     * Re-renders every active notification against the application context.
     *
     * Connections whose token has no id are skipped.
     */
    private fun rebindConnections(context: Context) {
        // A listener that has been garbage-collected is skipped, but its entry stays in
        // connections.
        connections.forEach { (token, ref) ->
            val id = tokenIds[token] ?: return@forEach
            ref.get()?.onLiveActivityStarted(
                context = context.applicationContext,
                token = token,
                id = id,
                channelId = liveActivityServiceProvider.channelId
            )
        }
    }

    override suspend fun stop(
        context: Context,
        token: String
    ) {
        // The whole stop runs under one lock, like start().
        mutex.lock(null)
        try {
            connections.remove(token)?.get()?.removeLiveActivity(token = token)
            // This is null when the token was never started or was already stopped.
            val tokenId = tokenIds.remove(token)

            pendingConnections.remove(token)

            if (tokenIds.isEmpty()) {
                // Last token gone: stop the service, then unregister the
                // configuration-changes receiver. Unregistering is
                // best-effort.
                liveActivityServiceProvider.stop(context = context)
                try {
                    context.unregisterReceiver(configurationChangesReceiver)
                } catch (e: Throwable) {
                    // Ignored, e.g. when the receiver was never registered.
                }
                // Reset so that the next start() registers the receiver again.
                receiverRegistered.set(false)
            } else {
                val currentId = liveActivityServiceProvider.notificationId

                // The stopped token has already been removed from connections and its id has
                // been removed.
                if (tokenId != null && tokenId == currentId) {
                    // This token holds the foreground slot: cancel the other
                    // tokens' notifications, hand the slot to the first
                    // remaining token and give the rest fresh ids; the
                    // active notifications are re-rendered below.
                    val nm = NotificationManagerCompat.from(context)
                    // The old ids are cancelled before reassignIds overwrites them. Cancelling
                    // afterwards would leave the old notifications posted.
                    connections.keys.filter { it != token }.forEach { key ->
                        tokenIds[key]?.let { nm.cancel(it) }
                    }
                    reassignIds(tokenId)
                } else {
                    // Hidden token: its connection was already dropped and detached above.
                    connections.remove(token)?.get()?.removeLiveActivity(token = token)
                    // Returning early skips the rebind, and the finally block still runs.
                    return
                }

                rebindConnections(context = context)
            }
        } finally {
            // Runs on every exit path, including exceptions and the early return.
            mutex.unlock(null)
        }
    }

    override suspend fun start(
        context: Context,
        token: String,
        liveActivityConnection: PushNotificationListener
    ) {
        mutex.lock(null)
        try {
            // A second start for the same token replaces its listener.
            connections[token] = WeakReference(liveActivityConnection)
            // One id per token; an existing id is kept.
            tokenIds[token] = tokenIds[token] ?: liveActivityServiceProvider.nextId()
            // Called on every start, even when other tokens already run the service.
            liveActivityServiceProvider.start(context, this)

            // Register the receiver after the service start, and only once.
            if (!receiverRegistered.getAndSet(true)) {
                // RECEIVER_NOT_EXPORTED rejects senders from other apps.
                ContextCompat.registerReceiver(
                    context,
                    configurationChangesReceiver,
                    IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED),
                    ContextCompat.RECEIVER_NOT_EXPORTED,
                )
            }
        } finally {
            mutex.unlock(null)
        }
    }

    override fun detachAll() {
        // Only detaches listeners. Connections, ids and the service are left untouched.
        connections.forEach { (token, ref) -> ref.get()?.removeLiveActivity(token = token) }
    }

    /**
     * Re-renders every active notification so it reflects a potential
     * locale (or configuration) change.
     */
    override fun onContextRefresh(context: Context) = rebindConnections(context = context)
}
