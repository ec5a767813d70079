/*
 * Derives an order's state from two remote strings. Status picks Opened, Cancelled, Closed or
 * Unknown, and stage picks the OrderStage2 carried inside every state.
 */
package app.orders.remote

import app.order2.OrderPixInfo
import app.order2.OrderStage2
import app.order2.OrderState
import org.joda.time.DateTime

internal fun toOrderState(o: RemoteOrderItem) = mapOrderState(o)

/**
 * If qrCode, expiresAt or expiresIn is missing, the return inside the inline run exits mapCourier
 * with null.
 */
private fun mapCourier(o: RemoteOrderItem): OrderPixInfo? {
    return o.payment?.paymentForm?.pix?.run {
        OrderPixInfo(
            qrCode = qrCode ?: return null,
            expiresAt = DateTime(expiresAt ?: return null),
            expiresIn = expiresIn ?: return null
        )
    }
}

private fun mapStatus(remoteOrderItem: RemoteOrderItem): OrderStage2 {
    // A null or unrecognised stage maps to Unknown; only WAITING_PAYMENT carries pix details.
    return when (remoteOrderItem.stage) {
        "CONFIRMED" -> OrderStage2.Confirmed
        "WAITING_COMPANY" -> OrderStage2.WaitingCompany
        "READY" -> OrderStage2.Ready
        "WAITING_PAYMENT" -> OrderStage2.WaitingPayment(mapCourier(remoteOrderItem))
        "DELIVERED" -> OrderStage2.Delivered
        else -> OrderStage2.Unknown
    }
}

private fun mapOrderState(orderDto: RemoteOrderItem): OrderState {
    // A cancelled order with no reason gets an empty reason.
    return when (orderDto.status) {
        "OPENED" -> OrderState.Opened(mapStatus(orderDto))
        "CANCELED" -> OrderState.Cancelled(orderDto.cancellationReason ?: "", mapStatus(orderDto))
        "CLOSED" -> OrderState.Closed(mapStatus(orderDto))
        else -> OrderState.Unknown(mapStatus(orderDto))
    }
}
