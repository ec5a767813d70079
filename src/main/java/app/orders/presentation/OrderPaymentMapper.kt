/*
 * Converts each domain payment variant into its UI counterpart through a when over the sealed
 * OrderPayment type, copying the card, brand, or amount and order total where the variant carries
 * them.
 */
package app.orders.presentation

import br.com.jalvirel.gastro.modules.orders.model.OrderPayment
import mapper.Mapper

object OrderPaymentMapper : Mapper<OrderPayment, UiPayment> {

    override fun map(from: OrderPayment) = when (from) {
        is OrderPayment.CreditCard -> UiPayment.CreditCard(
            card = from.card
        )
        is OrderPayment.Machine -> UiPayment.Machine(
            brand = from.brand
        )
        is OrderPayment.Money -> UiPayment.Money(
            amount = from.amount,
            orderTotal = from.orderTotal
        )
        is OrderPayment.Pix -> UiPayment.UiCash
    }
}
