/*
 * Turns a backend order status plus a delivery mode into a DeliveryStatus. Cancelled and closed
 * statuses map directly, open ones map by stage, and anything unmatched becomes
 * WaitingConfirmation.
 */
package app.order.model

import br.com.jalvirel.gastro.modules.orders.model.OrderStage
import br.com.jalvirel.gastro.modules.orders.model.OrderStatus

object OrderStatusMapper {

    fun map(status: OrderStatus, deliveryMode: String): DeliveryStatus {
        return mapStatus(status, deliveryMode)
    }

    private fun mapStatus(status: OrderStatus, deliveryMode: String): DeliveryStatus {
        return when (status) {
            is OrderStatus.Cancelled -> DeliveryStatus.Cancelled
            is OrderStatus.Closed -> DeliveryStatus.Done
            is OrderStatus.Opened -> when (status.stage) {
                // Estimates stay null; this mapping does not fill them in.
                OrderStage.Confirmed -> DeliveryStatus.PreparingOrder()
                // Delivered maps to OnTheWay, index 4, not Done, so such an order is not finished.
                OrderStage.Delivered -> DeliveryStatus.OnTheWay()
                // An exact, case-sensitive "DELIVERY" gives OnTheWay, index 4; any other mode
                // string gives Ready, index 3.
                OrderStage.Ready -> if (deliveryMode == "DELIVERY") {
                    DeliveryStatus.OnTheWay()
                } else {
                    DeliveryStatus.Ready
                }
                is OrderStage.WaitingCompany -> DeliveryStatus.WaitingConfirmation
                OrderStage.WaitingPayment -> DeliveryStatus.WaitingPixPayment
                else -> DeliveryStatus.WaitingConfirmation
            }
            else -> DeliveryStatus.WaitingConfirmation
        }
    }
}
