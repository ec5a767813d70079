package payments

import app.order2.OrderPixInfo
import app.pix.order.PixOrder
import br.com.jalvirel.gastro.domain.model.Order
import mapper.Mapper
import org.joda.time.DateTime

/** Whether a legacy order is paid by Pix and still waits for its payment. */
object PixOrderChecker {
    fun isPixOrder(order: Order): Boolean =
        order.paymentForm?.paymentMethod == "PIX" && order.stage == "WAITING_PAYMENT"
}

/** The Pix payment a legacy order waiting for it opens: its code and expiry. */
class OrderToPixOrder : Mapper<Order, PixOrder> {
    override fun map(from: Order): PixOrder {
        val form = from.paymentForm
        val info = form?.pixQrCode?.let { OrderPixInfo(it, DateTime(form.pixExpiresAt), form.pixExpiresIn ?: 0) }
        return PixOrder(from.id.orEmpty(), info)
    }
}
