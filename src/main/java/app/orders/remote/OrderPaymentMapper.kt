/*
 * Chooses the payment kind from method.type; any other or missing type becomes Money.
 */
package app.orders.remote

import mapper.Mapper
import app.order2.Coupon
import br.com.jalvirel.gastro.modules.orders.model.OrderPayment

internal class OrderPaymentMapper : Mapper<OrderPaymentDto, OrderPayment?> {

    override fun map(from: OrderPaymentDto) = from.run {
        // A coupon exists only when a discount is present, and a missing code becomes empty.
        val coupon = coupon?.run { discount?.let { Coupon(code ?: "", it.toDouble()) } }

        // For Money, the paid amount falls back to total and then to 0.0; for example, no amount
        // and total 50 gives amount 50.0 and total 50.0.
        when (method?.type) {
            "MACHINE" -> OrderPayment.Machine(coupon, method?.details?.machineName ?: "")
            "ONLINE" -> OrderPayment.CreditCard(coupon, method?.details?.onlineName ?: "")
            "PIX" -> OrderPayment.Pix(coupon)
            else -> OrderPayment.Money(coupon, method?.amount?.toDouble() ?: total ?: 0.0, total ?: 0.0)
        }
    }
}
