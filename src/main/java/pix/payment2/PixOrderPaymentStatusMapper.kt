/*
 * Maps an order resume to its Pix payment status: waiting is true only when the status is Opened
 * and its stage is WaitingPayment, and the Pix info comes from the payment resume, staying null
 * when that resume is absent.
 */
package pix.payment2

import mapper.Mapper
import app.order2.OrderResume
import app.order2.OrderStage2
import app.order2.OrderState

object PixOrderPaymentStatusMapper : Mapper<OrderResume, PixOrderPaymentStatus> {
    override fun map(from: OrderResume): PixOrderPaymentStatus {
        return PixOrderPaymentStatus(
                isWaitingForPixPayment = when (from.status) {
                    is OrderState.Opened -> when (from.status.stage) {
                        is OrderStage2.WaitingPayment -> true
                        else -> false
                    }
                    else -> false
                },
                orderPixInfo = from.paymentResume?.orderPixInfo
        )
    }
}
