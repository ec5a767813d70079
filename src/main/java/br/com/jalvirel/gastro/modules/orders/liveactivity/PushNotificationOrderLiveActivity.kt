/*
 * Keeps order live activities in step with push messages. notifyOrder caches the order, registers
 * the push token with the order API and asks LiveActivityManager to start, passing itself as
 * listener. onLiveActivityStarted then supplies the channel and notification id, and the cached
 * order is posted. Later pushes are mapped to orders and kept only when their status is not older.
 * They repost the notification and reschedule its timed stop. The three maps share one key, the
 * order id, and all coroutines run under one shared SupervisorJob.
 */
package br.com.jalvirel.gastro.modules.orders.liveactivity

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import br.com.jalvirel.gastro.modules.push.ApplicationPushHandler
import br.com.jalvirel.gastro.modules.push.PushHandler
import br.com.jalvirel.gastro.modules.push.PushTokenProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import liveactivity.LiveActivityManager
import liveactivity.PushNotificationListener
import app.timing2.EventListener
import app.timing2.TagHandlerFactory
import mapper.Mapper
import app.order.LiveOrderParam
import app.order.model.LiveOrder
import app.order.model.OrderNotifier
import order.navigation.OrderListenerRegistry
import app.orders.OrderApi
import org.joda.time.DateTime
import app.orders.remote.RemoteLiveActivityToken
import app.remoteconfig.ConfigStore
import app.remoteconfig.toBooleanConfig

class PushNotificationOrderLiveActivity(
    context: Context,
    applicationPushHandler: ApplicationPushHandler,
    private val pushTokenProvider: PushTokenProvider,
    private val orderService: OrderApi,
    private val liveActivityManager: LiveActivityManager,
    private val liveOrderToNotification: Mapper<LiveOrderParam, Notification>,
    private val pushPayloadToLiveOrder: Mapper<Map<String, String>, LiveOrder?>,
    contextualLogger: TagHandlerFactory,
    private val remoteConfigProvider: ConfigStore,
    private val orderNotificationManager: OrderListenerRegistry,
) : PushHandler, PushNotificationListener, OrderNotifier {

    /**
     * Holds one channel for all orders, set by the most recent start callback; handleMessage drops
     * pushes until it is set.
     */
    private var channelId: String? = null
    private var pushToken: String? = null
    private val logger: EventListener = contextualLogger.forTag("live-activity")
    private val notificationManager: NotificationManagerCompat = NotificationManagerCompat
        .from(context)

    private val ordersByToken: MutableMap<String, LiveOrder> = mutableMapOf()
    /**
     * Filled only in onLiveActivityStarted, so pushes for an order whose activity has not started
     * are ignored.
     */
    private val notificationIds: MutableMap<String, Int> = mutableMapOf()
    /**
     * At most one pending stop per order; scheduling again cancels the earlier job first.
     */
    private val dismissJobs: MutableMap<String, Job> = mutableMapOf()

    /**
     * With a supervisor job, one failed coroutine does not cancel the others in either scope.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)
    private val ioScope = CoroutineScope(Dispatchers.IO + job)

    init {
        applicationPushHandler.addHandler(this)
    }

    /**
     * Caches the first non-null token; a null result is not kept, so the provider is asked again
     * on the next call.
     */
    private suspend fun fetchPushToken(): String? {
        if (pushToken == null) {
            pushToken = pushTokenProvider.getToken()
        }

        return pushToken
    }

    /**
     * Read on every call, so the flag can change between a start and later pushes.
     */
    private fun isLazyTokenFetchEnabled(): Boolean {
        return remoteConfigProvider
            .toBooleanConfig()
            .getBoolean("is_liveactivity_lazy_token_fetch_enabled")
    }

    private fun postNotification(
        context: Context,
        order: LiveOrder,
        deeplink: String?,
        notificationId: Int,
        channelId: String,
    ) {
        logger.onEvent("posting notification for order ${order.code}")
        val notification = liveOrderToNotification.map(
            LiveOrderParam(
                order = order,
                context = context,
                channelId = channelId,
                deeplink = deeplink,
                isCancelable = order.isFinished
            )
        )
        notificationManager.notify(notificationId, notification)
    }

    /**
     * Any exception, including one from await, gives false, the same as a missing token or a
     * failed response.
     */
    private suspend fun registerForLiveActivity(order: LiveOrder): Boolean {
        return try {
            ioScope
                .async {
                    val token = fetchPushToken() ?: return@async false
                    val response = orderService.updateLiveActivityToken(
                        id = order.id,
                        body = RemoteLiveActivityToken(token)
                    )

                    response.isSuccessful
                }
                .await()
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * A missing token, a failed response or an exception all stop the live activity, so it does
     * not run without server updates.
     */
    private suspend fun registerForLiveActivityUpdates(
        context: Context,
        order: LiveOrder
    ) {
        val token = fetchPushToken()

        if (token == null) {
            notifyOrderId(context, order.id)
            logger.onEvent("No push token found for live activity ${order.code}")
            return
        }

        val success: Boolean? = try {
            orderService
                .updateLiveActivityToken(order.id, RemoteLiveActivityToken(token))
                .isSuccessful
        } catch (e: Throwable) {
            null
        }

        if (success == true) return

        notifyOrderId(context, order.id)
    }

    private fun scheduleNotificationDismiss(
        order: LiveOrder,
        context: Context
    ) {
        dismissJobs.remove(order.id)?.cancel()
        val now = DateTime().toInstant().millis
        // A missing dismissal time becomes 0, so timeToStop is negative and no stop is scheduled
        // for it.
        val endTime = order.dismissalTimeMillis ?: 0L

        if (isLazyTokenFetchEnabled()) {
            // For example, a dismissal time 10,000 ms after now stops the activity after a 10,000
            // ms delay.
            val timeToStop = endTime - now

            if (timeToStop > 0) {
                dismissJobs[order.id] = scope.launch {
                    try {
                        logger.onEvent("Stopping in $timeToStop milli")
                        // Cancellation from removeLiveActivity or a later reschedule arrives here
                        // and is swallowed.
                        delay(timeToStop)
                        notifyOrderId(context, order.id)
                    } catch (_: Throwable) {
                    }
                }
            }

            return
        }

        // Without the lazy flag, a finished order is stopped at once instead of waiting for its
        // dismissal time.
        if (order.isFinished) {
            scope.launch {
                notifyOrderId(context, order.id)
            }
        } else if (endTime - now > 0) {
            dismissJobs[order.id] = scope.launch {
                try {
                    delay(endTime - now)
                    notifyOrderId(context, order.id)
                } catch (_: Throwable) {
                }
            }
        }
    }

    private fun cacheOrder(order: LiveOrder) {
        val currentOrder = ordersByToken[order.id]

        // Keeps the higher status, so an out-of-order push cannot move a tracked order backwards;
        // an equal status does not replace it.
        if (currentOrder == null || order.status > currentOrder.status) {
            ordersByToken[order.id] = order
        }
    }

    override suspend fun notifyOrderId(context: Context, orderId: String) {
        logger.onEvent("Stop live activity: $orderId")
        liveActivityManager.stop(context, orderId)
    }

    override fun removeLiveActivity(token: String) {
        // Cancels the notification posted under the stored id, then forgets the order and its
        // pending stop.
        notificationIds.remove(token)?.let { notificationManager.cancel(it) }
        ordersByToken.remove(token)
        dismissJobs.remove(token)?.cancel()
    }

    override fun onLiveActivityStarted(
        context: Context,
        token: String,
        id: Int,
        channelId: String
    ) {
        this.channelId = channelId
        notificationIds[token] = id

        // Posts the order cached by notifyOrder or an earlier push, if any, now that a channel and
        // id exist.
        ordersByToken[token]?.let {
            postNotification(context, it, null, id, channelId)
            scheduleNotificationDismiss(it, context)
        }
    }

    override fun handleMessage(
        context: Context,
        data: Map<String, String>
    ) {
        logger.onEvent("liveactivity push received: ${data["order_code"]}")

        val order = pushPayloadToLiveOrder.map(data) ?: return
        cacheOrder(order)
        // Drops stale pushes: with status 3 cached and 2 incoming, cacheOrder keeps 3 and 3 > 2
        // returns here. Equal statuses continue.
        if ((ordersByToken[order.id]?.status ?: order.status) > order.status) return

        val notificationId = notificationIds[order.id] ?: return
        val channelId = this.channelId ?: return
        val notificationIdToUse =
            if (order.isFinished) System.currentTimeMillis().toInt() else notificationId

        postNotification(context, order, data["deeplink"], notificationIdToUse, channelId)
        scheduleNotificationDismiss(order, context)
    }

    override suspend fun notifyOrder(context: Context, order: LiveOrder) {
        logger.onEvent("Start live activity: ${order.id}")
        // Overwrites without the status check of cacheOrder, even if notifications are off.
        ordersByToken[order.id] = order

        if (!orderNotificationManager.hasListeners()) {
            logger.onEvent("Order Notifications not enabled for live activity")
            return
        }

        val lazyTokenFetchEnabled = isLazyTokenFetchEnabled()

        if (!lazyTokenFetchEnabled) {
            logger.onEvent("Old start flow live activity: ${order.id}")
            // Awaited, so the token is registered before start; its result does not affect whether
            // the activity starts.
            registerForLiveActivity(order)
        }

        liveActivityManager.start(context, order.id, this)

        // With lazy token fetching, the token is registered after the live activity has started
        if (lazyTokenFetchEnabled) {
            // Runs after start has returned, without blocking the caller.
            ioScope.launch {
                registerForLiveActivityUpdates(context, order)
            }
        }
    }

}
