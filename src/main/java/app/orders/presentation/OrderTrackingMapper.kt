package app.orders.presentation

import android.content.res.Resources
import app.order2.CancellationReason
import app.order2.Fulfillment
import app.order2.Order2
import app.util2.formatCurrency
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.toText
import br.com.jalvirel.gastro.modules.orders.model.OrderPayment
import br.com.jalvirel.gastro.modules.orders.model.OrderStage
import br.com.jalvirel.gastro.modules.orders.model.OrderStatus
import datetime.DateFormatUtils
import formatting.TimeFormatters
import mapper.Mapper
import order.navigation.OrderStatusCodes
import ui.widgets.GeneralError

/**
 * Picks the screen state from the order's status. Unknown becomes Error instead of a thrown
 * exception.
 */
class OrderTrackingMapper(
    resources: Resources,
    private val orderToUi: Mapper<Order2, UiOrder>,
    private val orderToUiStages: Mapper<Order2, List<UiStep>>
) : Mapper<Order2, OrderTrackingState> {

    private val hourFormatter = TimeFormatters.forPattern("HH:mm")

    /**
     * Strings are resolved once, when the mapper is built. A later configuration change is only
     * picked up by a new instance.
     */
    private val orderPaymentText =
        resources.getString(OrderStatusCodes.ORDER_PAYMENT_TEXT)

    private val orderPaymentDoneText =
        resources.getString(OrderStatusCodes.ORDER_PAYMENT_DONE_TEXT)

    private val estimatedTimeFormat =
        resources.getString(OrderStatusCodes.ESTIMATED_TIME_FORMAT)

    private val completedTimeFormat =
        resources.getString(OrderStatusCodes.COMPLETED_TIME_FORMAT)

    private fun toCancellationInfo(reason: CancellationReason): StatusMessage {
        // With a refund message, the reason's own message moves to details and the refund text
        // becomes the main detail. Without one, details is null and the message is the main
        // detail.
        val detailsResource = reason.message.takeIf { reason.refundMessage != null }
        val cancelledDetail = reason.refundMessage ?: reason.message
        // Panel and company cancellations share ManualMessage. Any reason not listed falls to
        // DefaultMessage.
        return when (reason) {
            is CancellationReason.TimeoutMessage ->
                StatusMessage.TimeoutMessage(
                    details = detailsResource,
                    cancelledDetail = cancelledDetail
                )

            is CancellationReason.PaymentProcessingMessage ->
                StatusMessage.PaymentProcessingMessage(
                    details = detailsResource,
                    cancelledDetail = cancelledDetail
                )

            is CancellationReason.PanelMessage, is CancellationReason.CompanyMessage ->
                StatusMessage.ManualMessage(
                    details = detailsResource,
                    cancelledDetail = cancelledDetail
                )

            else ->
                StatusMessage.DefaultMessage(
                    details = detailsResource,
                    cancelledDetail = cancelledDetail
                )
        }
    }

    private fun toWarning(from: Order2): UiStateWarning {
        // Only Pix and credit card count as already paid. Other forms show the order total
        // formatted as currency.
        val paid = from.paymentForm is OrderPayment.Pix || from.paymentForm is OrderPayment.CreditCard
        // The inner when has no else, so a new Fulfillment type must be handled here before this
        // compiles.
        return UiStateWarning(
            stateWarningTitle = OrderStatusCodes.WARNING_TITLE,
            stateMessage = when (from.deliveryMode) {
                is Fulfillment.Delivery ->
                    if (paid) orderPaymentText
                    else estimatedTimeFormat.format(from.total.formatCurrency())

                is Fulfillment.PickUp ->
                    if (paid) orderPaymentDoneText
                    else completedTimeFormat.format(from.total.formatCurrency())
            }
        )
    }

    override fun map(from: Order2): OrderTrackingState =
        when (val status = from.status) {
            is OrderStatus.Cancelled -> {
                OrderTrackingState.Cancelled(
                    orderId = from.orderId,
                    cancelledAt = DateFormatUtils.formatDateTime(status.cancelledAt),
                    order = orderToUi.map(from),
                    cancellationInfo = toCancellationInfo(status.reason)
                )
            }

            is OrderStatus.Closed -> {
                // Review is offered only when the order has no review yet and the status allows
                // it.
                OrderTrackingState.Done(
                    orderId = from.orderId,
                    finishedAt = DateFormatUtils.formatDateTime(status.closedAt),
                    canReview = from.review == null && status.canReview,
                    order = orderToUi.map(from),
                )
            }

            is OrderStatus.Opened -> {
                // canCallStore turns true once the stage index reaches Confirmed's. trackingUuid
                // exists only for delivery, so pick-up gets null. estimatedDate is null without a
                // time, otherwise something like 14:05.
                OrderTrackingState.Running(
                    orderId = from.orderId,
                    order = orderToUi.map(from),
                    stages = orderToUiStages.map(from),
                    warning = toWarning(from),
                    estimatedDate = status.time?.let { DateFormatUtils.formatTime(it, hourFormatter) },
                    trackingUuid = (from.deliveryMode as? Fulfillment.Delivery)?.trackingUuid,
                    canCallStore = status.stage.index >= OrderStage.Confirmed.index,
                )
            }

            // We are not able to deal with unknown status
            is OrderStatus.Unknown -> OrderTrackingState.Error(
                orderId = from.orderId,
                error = GeneralError(
                    code = "status_unknown",
                    message = "status_unknown".toText()
                )
            )
        }
}
