package app.orders.remote

import mapper.Mapper
import app.order2.Coupon
import br.com.jalvirel.gastro.modules.orders.model.OrderPayment

internal class OrderPaymentMapper : Mapper<OrderPaymentDto, OrderPayment?> {

    override fun map(from: OrderPaymentDto) = from.run {
        // A coupon is kept only when it has a discount. A missing code becomes "".
        val coupon = coupon?.run { discount?.let { Coupon(code ?: "", it.toDouble()) } }

        // A null or unknown type falls back to Money, whose amount is the total. For example,
        // total 42.0 gives Money(coupon, 42.0, 42.0).
        when (type) {
            "MACHINE" -> OrderPayment.Machine(coupon, name ?: "")
            "ONLINE" -> OrderPayment.CreditCard(coupon, name ?: "")
            "PIX" -> OrderPayment.Pix(coupon)
            else -> OrderPayment.Money(coupon, totalPrice ?: 0.0, totalPrice ?: 0.0)
        }
    }
}
