/*
 * Analytics event for copying an order's Pix code from the list. It reports the order, the Pix
 * expiry values and the user's current time, plus the seconds left before expiry.
 */
package app.analytics.orderlist

import app.order2.OrderItem
import app.analytics3.AnalyticsEventUtils
import app.common.util.removeNullValues
import app.timing2.TimeSpan
import br.com.jalvirel.gastro.modules.orders.list.ui.pixInfo
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

data class OrderListItemPixCopyClicked(
    private val index: Int,
    private val item: OrderItem,
    private val userCurrentTime: TimeSpan
) : OrderListEvent {
    private val eventName: String = "order_list_pix_copy_clicked"
    /**
     * Params are built once at construction; an order without Pix info yields null for every pix
     * field before removeNullValues runs.
     */
    override val params: Map<String, Any?> = mapOf(
        "index" to index,
        "order_id" to item.id,
        "order_code" to item.code,
        "pix_expires_in" to item.pixInfo()?.expiresIn,
        "pix_expires_at" to item.pixInfo()?.expiresAt,
        "pix_remaining_time_seconds" to calculateRemainingTime()?.inWholeSeconds,
        "user_current_time" to userCurrentTime,
    ).removeNullValues()
    override val key: String get() = eventName
    override val isControlGroup: Boolean get() = AnalyticsEventUtils.isControlGroup(this)

    // Time left until the Pix code expires, never negative
    private fun calculateRemainingTime(): Duration? {
        val expiresAt = item.pixInfo()?.expiresAt?.millis?.milliseconds
        // For example, with expiry at 120000 ms and current time 90000 ms the result is 30 s
        // (reported as 30); at 150000 ms it is clamped to zero.
        return expiresAt?.minus(userCurrentTime.value)?.coerceAtLeast(Duration.ZERO)
    }
}
