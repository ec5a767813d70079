/*
 * Turns an order item into a one-shot navigation event for the order list, and pulls out its Pix
 * info when the order is waiting for payment. The event wraps an OrderToLaunch built from the
 * item's id, company id and type. It carries LaunchPix or LaunchOrder inside a triggered
 * EventState.
 */
package br.com.jalvirel.gastro.modules.orders.list.ui

import app.order2.OrderItem
import app.order2.OrderPixInfo
import app.order2.OrderStage2
import app.order2.OrderState
import app.order2.Partner
import br.com.jalvirel.gastro.modules.orders.list.ui.OrderListState.OrderListEvent.LaunchOrder
import br.com.jalvirel.gastro.modules.orders.list.ui.OrderListState.OrderListEvent.LaunchPix
import br.com.jalvirel.gastro.modules.orders.model.OrderPayment
import order.navigation.OrderToLaunch
import ui.eventstate.EventState
import ui.eventstate.triggered

fun OrderItem.toEvent() = this.buildEvent()

/**
 * The result is non-null only when status is Opened and its stage is WaitingPayment; any other
 * status or stage gives null.
 */
fun OrderItem.pixInfo(): OrderPixInfo? =
    (this.status as? OrderState.Opened)
        ?.stage
        ?.let { it as? OrderStage2.WaitingPayment }
        ?.pixInfo

private fun OrderItem.buildEvent(): EventState<OrderListState.OrderListEvent> {
    // target keeps its default value
    val orderToLaunch = OrderToLaunch(
        id = id,
        companyId = company.id,
        type = type
    )

    val event = triggered(when {
        // This branch is checked first, so orders of an external partner always get LaunchOrder,
        // even when paid by Pix and waiting for payment.
        type is Partner.ExternalPartner ->
            LaunchOrder(orderToLaunch)

        // For example, Pix with Opened/WaitingPayment gives LaunchPix, while Pix with Opened in
        // any other stage falls through to LaunchOrder.
        orderPaymentForm is OrderPayment.Pix
                && status is OrderState.Opened
                && status.stage is OrderStage2.WaitingPayment ->
            LaunchPix(orderToLaunch)

        else ->
            LaunchOrder(orderToLaunch)
    })

    return event
}
