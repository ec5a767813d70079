/*
 * Turns a decoded remote order into the domain Order2, or returns null when the company, delivery
 * form, payment or product list is absent, or when the company or payment mapper yields null.
 * Child objects go through the four injected mappers, while status, stage and cancellation reason
 * are derived here by matching fixed strings. Unmatched strings fall back to Unknown or Default
 * variants. Date strings are parsed with Joda DateTime.parse.
 */
package app.orders.remote

import mapper.Mapper
import app.order2.Fulfillment
import app.order2.Fulfillment.Delivery
import app.order2.Order2
import app.order2.OrderCompany
import app.order2.Partner.ExternalPartner
import app.order2.Partner.NoPartner
import app.order2.Product
import app.order2.StatusMessage
import br.com.jalvirel.gastro.modules.orders.model.OrderPayment
import br.com.jalvirel.gastro.modules.orders.model.OrderStage
import br.com.jalvirel.gastro.modules.orders.model.OrderStatus
import org.joda.time.DateTime

class OrderMapper3(
    private val dtoToOrderCompany: Mapper<RemoteCompany, OrderCompany?>,
    private val dtoToDelivery: Mapper<RemoteOrderDeliveryForm, Fulfillment>,
    private val dtoToOrderPayment: Mapper<OrderPaymentDto, OrderPayment?>,
    private val dtoToProduct: Mapper<RemoteOrderProduct, Product>
) : Mapper<RemoteOrder, Order2?> {

    /**
     * Picks the StatusMessage subtype from the reason code; a null reason or any unlisted code
     * gives DefaultMessage. Every branch turns null descriptions into empty strings.
     */
    private fun buildCancellation(
        cancellationReason: String?,
        cancellationDescription: String?,
        refundDescription: String?,
    ): StatusMessage {
        return when (cancellationReason) {
            "PAYMENT_PROCESS" -> {
                StatusMessage.PaymentProcessingMessage(
                    cancellationDescription.orEmpty(),
                    refundDescription.orEmpty()
                )
            }

            "TIME_OUT" -> {
                StatusMessage.TimeoutMessage(
                    cancellationDescription.orEmpty(),
                    refundDescription.orEmpty()
                )
            }
            "PANEL" -> {
                StatusMessage.PanelMessage(
                    cancellationDescription.orEmpty(),
                    refundDescription.orEmpty()
                )
            }
            "COMPANY" -> {
                StatusMessage.CompanyMessage(
                    cancellationDescription.orEmpty(),
                    refundDescription.orEmpty()
                )
            }
            else -> {
                StatusMessage.DefaultMessage(
                    cancellationDescription.orEmpty(),
                    refundDescription.orEmpty()
                )
            }
        }
    }

    /**
     * Only the WAITING_COMPANY stage carries data. Any unlisted or null stage maps to Unknown
     * instead of failing.
     */
    private fun buildOrderStage(remoteOrder: RemoteOrder): OrderStage {
        return when (remoteOrder.stage) {
            "WAITING_PAYMENT" -> OrderStage.WaitingPayment

            "WAITING_COMPANY" -> {
                // A missing company or confirmation date yields null; a present string that
                // DateTime.parse cannot read makes it throw.
                val confirmationDate: DateTime? = remoteOrder.company?.confirmationDate
                    ?.let { DateTime.parse(it) }
                OrderStage.WaitingCompany(confirmationDate)
            }

            "CONFIRMED" -> OrderStage.Confirmed
            "READY" -> OrderStage.Ready
            "DELIVERED" -> OrderStage.Delivered
            else -> OrderStage.Unknown
        }
    }

    /**
     * Every branch also builds the stage, so even cancelled and unknown statuses keep one. For
     * CLOSED, canReview is true only when evaluable is exactly true; null info or a null flag
     * gives false.
     */
    private fun buildOrderStatus(remoteOrder: RemoteOrder): OrderStatus {
        return when (remoteOrder.status) {
            "OPENED" -> OrderStatus.Opened(
                stage = buildOrderStage(remoteOrder),
                estimatedDate = remoteOrder.estimatedDate?.let {
                    DateTime.parse(it)
                }
            )

            "CLOSED" -> OrderStatus.Closed(
                stage = buildOrderStage(remoteOrder),
                finishedAt = DateTime.parse(remoteOrder.concludedAt),
                canReview = remoteOrder.evaluationInfo?.evaluable == true
            )

            "CANCELED" -> OrderStatus.Cancelled(
                reason = buildCancellation(
                    remoteOrder.cancellationReason,
                    remoteOrder.cancellationDescription,
                    remoteOrder.refundDescription
                ),
                cancelledAt = DateTime.parse(remoteOrder.concludedAt),
                stage = buildOrderStage(remoteOrder)
            )

            else -> OrderStatus.Unknown(buildOrderStage(remoteOrder))
        }
    }


    /**
     * Required parts are resolved first, each with an early return of null, so the first missing
     * one stops mapping before any status or date is parsed.
     */
    override fun map(from: RemoteOrder): Order2? {
        val orderCompany = from.company?.let { dtoToOrderCompany.map(it) }
            ?: return null

        // Only Delivery carries the tracking uuid. Other fulfillment kinds pass through
        // unchanged.
        val fulfillment = from.deliveryForm?.let(dtoToDelivery::map)
            ?.let { delivery ->
                when (delivery) {
                    is Delivery -> delivery.copy(
                        trackingUUid = from.tracking?.uuid
                    )

                    else -> delivery
                }
            } ?: return null

        // The total below is read from the raw payment DTO's totalPrice, not from this mapped
        // payment.
        val payment = from.payment?.let { dtoToOrderPayment.map(it) }
            ?: return null

        // An empty list is kept as is; only a missing list aborts the mapping. Each remote product
        // maps to exactly one Product.
        val products = from.products?.map { remote ->
            dtoToProduct.map(remote)
        } ?: return null

        // Line items are optional: a missing list stays null instead of aborting the order.
        val lineItems = from.lineItems?.map { it.toDto() }

        // A missing id or code becomes an empty string, while absent timestamps stay null.
        return Order2(
            id = from.id.orEmpty(),
            code = from.code.orEmpty(),
            placed = from.createdAt?.let { DateTime.parse(it) },
            total = from.payment?.totalPrice ?: 0.0,
            status = buildOrderStatus(from),
            deliveryMode = fulfillment,
            readyAt = from.readyAt?.let { DateTime.parse(it) },
            confirmedAt = from.confirmedAt?.let { DateTime.parse(it) },
            products = products,
            orderCompany = orderCompany,
            orderPaymentForm = payment,
            lineItems = lineItems,
            type = from.partnerIntegration?.let {
                // When partnerIntegration is absent, the type falls back to NoPartner.
                ExternalPartner.create(
                    it.partner,
                    it.externalId
                )
            } ?: NoPartner
        )
    }
}
