/*
 * Holds a tracked order's identity and delivery stage. The secondary constructor turns a backend
 * status into a stage through OrderStatusMapper. The dismissal time defaults to one hour after
 * construction.
 */
package app.order.model

import br.com.jalvirel.gastro.modules.orders.model.OrderStatus
import org.joda.time.DateTime

data class LiveOrder(
    val id: String,
    val company: String,
    val code: String? = null,
    val status: DeliveryStatus,
    val dismissalTimeMillis: Long? = DateTime().millis + 3600000L,
) {
    /** Whether [status] represents a terminal order state (done or cancelled). */
    val isFinished: Boolean
        get() = status.index.compareTo(DeliveryStatus.Done.index) >= 0

    /**
     * Passes dismissalDate on as dismissalTimeMillis; deliveryMode affects the mapping only at the
     * Ready stage.
     */
    constructor(
        id: String,
        company: String,
        code: String? = null,
        status: OrderStatus,
        deliveryMode: String,
        dismissalDate: Long? = DateTime().millis + 3600000L,
    ) : this(id, company, code, OrderStatusMapper.map(status, deliveryMode), dismissalDate)
}
