/*
 * Turns an order into the ordered list of timeline steps shown to the user, picking the steps from
 * the order's status stage and its fulfillment mode. The public map is the entry point, and each
 * private builder creates one UiStep. Titles and messages come from TimelineStrings ids and are
 * resolved through the injected Resources. Timestamps pass through one shared hour-and-minute
 * formatter before they go into messages. Every non-empty list starts with the sent step, built
 * from the order's placed time.
 */
package app.orders.presentation

import android.content.res.Resources
import app.order2.Fulfillment
import app.order2.Order2 as Order
import br.com.jalvirel.gastro.modules.orders.model.OrderStage
import datetime.formatDateTime
import org.joda.time.format.DateTimeFormat
import mapper.Mapper
import org.joda.time.DateTime
import timeline.TimelineStrings.addressLabel
import timeline.TimelineStrings.addressTitle
import timeline.TimelineStrings.confirmationMessage
import timeline.TimelineStrings.confirmationTitle
import timeline.TimelineStrings.confirmedStepMessage
import timeline.TimelineStrings.confirmedStepTitle
import timeline.TimelineStrings.courierMessage
import timeline.TimelineStrings.courierTitle
import timeline.TimelineStrings.courierWaitingMessage
import timeline.TimelineStrings.deliveryStepTitle
import timeline.TimelineStrings.pickupLabel
import timeline.TimelineStrings.pickupTitle
import timeline.TimelineStrings.sentStepMessage
import timeline.TimelineStrings.sentStepTitle
import timeline.TimelineStrings.waitingPaymentTitle

class OrderTimelineMapper(private val resources: Resources) : Mapper<Order, List<UiStep>> {

    /**
     * The 24-hour pattern turns a time of 9:05 PM into "21:05"; all timestamp messages share it.
     */
    private val hourFormatter = DateTimeFormat.forPattern("HH:mm")

    /**
     * A null confirmation time gives a step with no additional info lines rather than a
     * placeholder message.
     */
    private fun buildConfirmedStep(confirmedDate: DateTime?) = UiStep(
        title = confirmedStepTitle,
        additionalInfo = confirmedDate?.let {
            listOf(
                resources.getString(
                    confirmedStepMessage,
                    it.formatDateTime(hourFormatter)
                )
            )
        }.orEmpty(),
        stage = UiStep.Stage.Confirmed
    )

    private fun buildSentStep(sentDate: DateTime?) = UiStep(
        title = sentStepTitle,
        additionalInfo = sentDate?.let {
            listOf(
                resources.getString(
                    sentStepMessage,
                    it.formatDateTime(hourFormatter)
                )
            )
        }.orEmpty(),
        stage = UiStep.Stage.Sent
    )

    /**
     * Receives the deadline already formatted as HH:mm text by map, so it goes straight into the
     * message without further formatting.
     */
    private fun buildConfirmationStep(confirmationDate: String?) = UiStep(
        title = confirmationTitle,
        additionalInfo = confirmationDate?.run { listOf(resources.getString(confirmationMessage, this)) }.orEmpty(),
        stage = UiStep.Stage.WaitingCompany
    )

    private fun buildAddressStep(order: Order) = UiStep(
        title = addressTitle,
        additionalInfo = listOf(
            resources.getString(addressLabel),
            order.deliveryMode.address
        ),
        stage = UiStep.Stage.Delivered
    )

    /**
     * Used for the WaitingPayment stage; it carries no additional info lines.
     */
    private fun buildCancelledStep() = UiStep(
        title = waitingPaymentTitle,
        additionalInfo = emptyList(),
        stage = UiStep.Stage.WaitingPayment
    )

    private fun buildPickupStep(order: Order) = UiStep(
        title = pickupTitle,
        additionalInfo = listOf(
            resources.getString(pickupLabel),
            order.deliveryMode.address
        ),
        stage = UiStep.Stage.Ready
    )

    private fun buildCourierWaitingStep() = UiStep(
        title = courierTitle,
        additionalInfo = listOf(resources.getString(courierWaitingMessage)),
        stage = UiStep.Stage.Preparing
    )

    private fun buildCourierStep(order: Order) = UiStep(
        title = courierTitle,
        additionalInfo = listOf(
            resources.getString(courierMessage),
            order.deliveryMode.address
        ),
        stage = UiStep.Stage.Preparing
    )

    /**
     * Each stage yields a fixed step sequence: WaitingCompany and WaitingPayment give two steps,
     * Confirmed three, Delivered and Ready four, and Unknown none.
     */
    override fun map(from: Order) = when (val orderStage = from.status.stage) {
        is OrderStage.WaitingCompany -> listOf(
            buildSentStep(from.placed),
            buildConfirmationStep(orderStage.confirmUntil?.let {
                it.formatDateTime(hourFormatter)
            })
        )
        is OrderStage.WaitingPayment -> listOf(
            buildSentStep(from.placed),
            buildCancelledStep()
        )
        is OrderStage.Confirmed -> when (from.deliveryMode) {
            is Fulfillment.Delivery -> listOf(
                buildSentStep(from.placed),
                buildConfirmedStep(from.confirmedAt),
                buildCourierWaitingStep()
            )
            else -> listOf(
                buildSentStep(from.placed),
                buildConfirmedStep(from.confirmedAt),
                buildCourierStep(from)
            )
        }
        is OrderStage.Delivered, is OrderStage.Ready -> listOf(
            buildSentStep(from.placed),
            buildConfirmedStep(from.confirmedAt),
            UiStep(
                title = deliveryStepTitle,
                stage = when (from.deliveryMode) {
                    is Fulfillment.Delivery -> UiStep.Stage.Delivered
                    else -> UiStep.Stage.Ready
                }
            ),
            when (from.deliveryMode) {
                is Fulfillment.Delivery -> buildAddressStep(from)
                else -> buildPickupStep(from)
            }
        )
        OrderStage.Unknown -> emptyList()
    }
}
