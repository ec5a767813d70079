/*
 * Builds an OrderItem from a remote order. It delegates company, fulfillment and payment to the
 * injected mappers and gets the state from toOrderState. Any missing required part, or a
 * sub-mapper that returns null, makes the whole result null.
 */
package app.orders.remote

import mapper.Mapper
import app.order2.Fulfillment
import app.order2.OrderCompany
import app.order2.OrderItem
import app.order2.Partner
import br.com.jalvirel.gastro.modules.orders.model.OrderPayment
import org.joda.time.DateTime

internal class OrderMapper(
    private val dtoToOrderCompany: Mapper<RemoteCompany, OrderCompany?>,
    private val dtoToDelivery: Mapper<RemoteOrderDeliveryForm, Fulfillment?>,
    private val dtoToOrderPayment: Mapper<OrderPaymentDto, OrderPayment?>
) : Mapper<RemoteOrderItem, OrderItem?> {

    override fun map(from: RemoteOrderItem): OrderItem? = from.run {
        // Each guard returns early, so the sub-mappers run in order and a null stops the later
        // ones.
        val company = company ?: return null
        val mappedCompany = dtoToOrderCompany.map(company) ?: return null
        val deliveryForm = deliveryForm ?: return null
        val mappedDeliveryForm = dtoToDelivery.map(deliveryForm) ?: return null
        val orderPayment = payment ?: return null
        val mappedOrderPayment = dtoToOrderPayment.map(orderPayment) ?: return null
        // DateTime.parse throws on text it cannot read instead of returning null, so only an
        // absent date skips the order.
        val createdAt = createdAt?.let { DateTime.parse(it) } ?: return null
        val orderItemMapped = this
        // The total is read from the raw payment DTO, not the mapped payment, and defaults to 0.0.
        OrderItem(
            id = orderItemMapped.id ?: "",
            code = orderItemMapped.code ?: "",
            total = orderPayment.totalPrice ?: 0.0,
            company = mappedCompany,
            placed = createdAt,
            readyAt = readyAt?.let { DateTime.parse(it) },
            deliveryMode = mappedDeliveryForm,
            orderPaymentForm = mappedOrderPayment,
            status = toOrderState(orderItemMapped),
            type = orderItemMapped.partnerIntegration?.let {
                // A present partnerIntegration yields an external partner built from its partner
                // and externalId; without one, the order is NoPartner.
                Partner.ExternalPartner.create(it.partner, it.externalId)
            } ?: Partner.NoPartner
        )
    }
}
