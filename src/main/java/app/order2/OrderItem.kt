/*
 * Compact order view that derives an estimated delivery time from when the order was placed and
 * the fulfillment's estimated minutes.
 */
package app.order2

import br.com.jalvirel.gastro.modules.orders.model.OrderPayment
import org.joda.time.DateTime
import java.util.concurrent.TimeUnit

/**
 * deliveryMode is a var, so estimatedDelivery is recomputed on each read and is null when
 * estimatedTime is null; for example, 30 minutes adds 1,800,000 ms to placed.
 */
data class OrderItem(
    val id: String,
    val code: String,
    val total: Double,
    val company: OrderCompany,
    val placed: DateTime,
    val readyAt: DateTime?,
    var deliveryMode: Fulfillment,
    val orderPaymentForm: OrderPayment,
    val status: OrderState,
    val type: Partner
) {
    // Placement time plus the delivery mode's estimated minutes, if any
    val estimatedDelivery: DateTime? get() = deliveryMode.estimatedTime
        ?.toInt()
        ?.let { TimeUnit.MINUTES.toMillis(it.toLong()) }
        ?.let { DateTime(placed.millis + it) }
}
