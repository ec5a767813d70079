package app.orders.remote

import mapper.Mapper
import app.order2.Fulfillment
import app.order2.Fulfillment.Delivery2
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
    private val dtoToOrderCompany: Mapper<RemoteCompany, OrderCompany>,
    private val dtoToDelivery: Mapper<RemoteOrderDeliveryForm, Fulfillment>,
    private val dtoToOrderPayment: Mapper<OrderPaymentDto, OrderPayment>,
    private val dtoToProduct: Mapper<RemoteOrderProduct, Product>
) : Mapper<RemoteOrder, Order2> {

    private fun buildCancellation(
        cancellationReason: String?,
        cancellationDescription: String?,
        refundDescription: String?,
    ): StatusMessage {
        // A null or unrecognised reason falls back to DefaultMessage. Null texts become empty
        // strings.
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

    private fun buildOrderStage(remoteOrder: RemoteOrder): OrderStage {
        // The stage is built for every status, including unknown ones. Unrecognised stage strings
        // map to Unknown.
        return when (remoteOrder.stage) {
            "WAITING_PAYMENT" -> OrderStage.WaitingPayment

            "WAITING_COMPANY" -> {
                // Null when the company or its confirmation date is absent.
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
     * Status strings other than these three map to Unknown, which still carries the stage.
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
                concludedAt = DateTime.parse(remoteOrder.concludedAt),
                evaluable = remoteOrder.evaluationInfo?.evaluable == true
            )

            "CANCELED" -> OrderStatus.Cancelled(
                statusMessage = buildCancellation(
                    remoteOrder.cancellationReason,
                    remoteOrder.cancellationDescription,
                    remoteOrder.refundDescription
                ),
                concludedAt = DateTime.parse(remoteOrder.concludedAt),
                orderStage = buildOrderStage(remoteOrder)
            )

            else -> OrderStatus.Unknown(buildOrderStage(remoteOrder))
        }
    }


    /**
     * Returns null when company, delivery form, payment or products are absent, or when their
     * mapper yields null. Line items and partner are optional. Malformed date strings throw from
     * Joda's parser instead of yielding null.
     */
    override fun map(from: RemoteOrder): Order2? {
        val orderCompany = from.company?.let { dtoToOrderCompany.map(it) }
            ?: return null

        // Only Delivery2 carries the tracking uuid. Other fulfillment kinds pass through
        // unchanged.
        val fulfillment = from.deliveryForm?.let(dtoToDelivery::map)
            ?.let { delivery ->
                when (delivery) {
                    is Delivery2 -> delivery.copy(
                        trackingUUid = from.tracking?.uuid
                    )

                    else -> delivery
                }
            } ?: return null

        val payment = from.payment?.let { dtoToOrderPayment.map(it) }
            ?: return null

        // An empty product list is kept. Only a missing list rejects the order.
        val products = from.products?.map { remote ->
            dtoToProduct.map(remote)
        } ?: return null

        // Unlike products, a missing line item list stays null rather than rejecting the order.
        val lineItems = from.lineItems?.map { it.toDto() }

        return Order2(
            id = from.id.orEmpty(),
            code = from.code.orEmpty(),
            createdAt = from.createdAt?.let { DateTime.parse(it) },
            amount = from.payment?.totalPrice ?: 0.0,
            status = buildOrderStatus(from),
            fulfillment = fulfillment,
            estimatedDate = from.readyAt?.let { DateTime.parse(it) },
            confirmedAt = from.confirmedAt?.let { DateTime.parse(it) },
            products = products,
            company = orderCompany,
            payment = payment,
            lineItems = lineItems,
            partner = from.partnerIntegration?.let {
                // Orders without partner integration map to NoPartner, never null.
                ExternalPartner.FACTORY.create(
                    it.partner,
                    it.externalId
                )
            } ?: NoPartner
        )
    }
}
