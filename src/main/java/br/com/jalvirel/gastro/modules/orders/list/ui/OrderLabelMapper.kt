/*
 * Maps an order item's state to the list's UI label and status types. toStatusModel picks a label
 * from the top-level state. toTimeLabel handles only opened orders: it picks a status by stage and
 * formats the stage's time with the hour pattern. For the confirmed and ready stages it also
 * splits on the delivery mode key.
 */
package br.com.jalvirel.gastro.modules.orders.list.ui

import app.order2.OrderItem
import app.order2.OrderStage2
import app.order2.OrderState
import org.joda.time.format.DateTimeFormat
import app.util2.formatDateWith

import br.com.jalvirel.gastro.modules.orders.model.OrderPayment

import org.joda.time.format.DateTimeFormatter

/**
 * The quoted letters are literal text, so 14:05 renders as "14h05min".
 */
private val hourFormatter = DateTimeFormat.forPattern("HH'h'mm'min'")

val dateTimeFormatter: DateTimeFormatter = DateTimeFormat.forPattern("dd/MM/yyyy 'às' HH'h'mm'min'")

internal fun OrderItem.toStatusModel(): UiOrderLabel = when (status) {
    is OrderState.Cancelled -> UiOrderLabel.Cancelled(code = code)
    is OrderState.Closed -> UiOrderLabel.Done(code = code)
    else -> UiOrderLabel.Opened(code = code)
}

internal fun OrderItem.toTimeLabel(): UiOrderStatus? {
    // Cancelled, closed or any other non-opened state gets no time label, so callers must handle
    // null.
    val openedStatus = status as? OrderState.Opened ?: return null
    return when (openedStatus.stage) {
        OrderStage2.Confirmed -> {
            val estimated = estimatedDelivery?.formatDateWith(hourFormatter)
            // Any key other than "DELIVERY", including unknown ones, is treated as pickup.
            when (deliveryMode.key) {
                "DELIVERY" -> UiOrderStatus.PreparingForDelivery(estimated)
                else -> UiOrderStatus.PreparingForPickup(estimated)
            }
        }

        OrderStage2.Delivered -> {
            UiOrderStatus.Delivered(
                readyAt?.formatDateWith(hourFormatter),
            )
        }

        OrderStage2.Ready -> {
            val readyAt = readyAt?.formatDateWith(hourFormatter)
            when (deliveryMode.key) {
                "DELIVERY" -> UiOrderStatus.Delivered(readyAt)
                else -> UiOrderStatus.Ready(readyAt)
            }
        }

        is OrderStage2.WaitingCompany -> {
            UiOrderStatus.WaitingCompany(
                hourPlaced = placed.formatDateWith(hourFormatter),
            )
        }

        is OrderStage2.WaitingPayment -> {
            // isPixCodeAvailable is true only when the waiting-payment stage carries Pix info.
            UiOrderStatus.WaitingPayment(
                hourPlaced = placed.formatDateWith(hourFormatter),
                isPixOrder = orderPaymentForm is OrderPayment.Pix,
                isPixCodeAvailable = (status.stage as? OrderStage2.WaitingPayment)?.pixInfo != null,
            )
        }

        else -> null
    }
}
