/*
 * Converts an order from the Order2 model into the domain Order, flattening nested status, company
 * and delivery data into plain fields.
 */
package app.navigation

import app.order2.Fulfillment
import app.order2.Order2
import br.com.jalvirel.gastro.domain.model.Company
import br.com.jalvirel.gastro.domain.model.Delivery
import br.com.jalvirel.gastro.domain.model.Order
import br.com.jalvirel.gastro.modules.orders.model.OrderStatus

fun map(
    domain: Order2,
): Order = toOrder(domain)

private fun toOrder(order: Order2): Order {
    val id = order.id
    val code = order.code
    val total = order.total
    // Only a Fulfillment.Delivery mode carries a tracking id, so for any other mode both delivery
    // and trackingId end up null.
    val delivery = order.deliveryMode.let { mode ->
        if (mode is Fulfillment.Delivery) mode else null
    }
    val deliveryMethodTrackingId = delivery?.trackingUUid
    val categoryKey = order.status.stage.key

    val statusKey = order.status.key
    val company = order.orderCompany
    val category = Company(company.id, company.name)
    val createdAt = order.placed?.toDate()
    // The reason key is kept only for a Cancelled status that has a reason. Any other status, or a
    // cancellation without a reason, gives null.
    val cancellationReason = order.status.let { status ->
        if (status is OrderStatus.Cancelled) status else null
    }?.reason?.key

    // Method and coordinates are read from the delivery mode whatever its kind, so they are set
    // even when trackingId is null.
    val deliveryMethod = order.deliveryMode.key
    val latitude = order.deliveryMode.lat
    val longitude = order.deliveryMode.lng

    // evaluationInfo is always null here; the date fields are null when their source is null.
    return Order(
        id = id,
        code = code,
        cancellationReason = cancellationReason,
        delivery = Delivery(
            method = deliveryMethod,
            lat = latitude,
            lng = longitude,
        ),
        total = total,
        trackingId = deliveryMethodTrackingId,
        stage = categoryKey,
        status = statusKey,
        company = category,
        createdAt = createdAt,
        readyAt = order.readyAt?.toDate(),
        reviewId = order.review?.id,
        confirmedAt = order.confirmedAt?.toDate(),
        evaluationInfo = null,
    )
}
