package br.com.jalvirel.gastro.modules.pix.orders

import app.order2.OrderResume
import app.order2.OrderStage2
import app.order2.OrderState
import app.payment.PixInfo
import app.payment.PurchaseFailure
import app.payment.PurchaseState
import mapper.Mapper
import pix.PixPurchase

/**
 * A food order's resume as the state of its Pix payment: waiting while the order waits for the payment (with its
 * Pix code once the order has one), failed when the order is cancelled (expired when its code has run out), and
 * done once the order has moved past the payment.
 */
class OrderResumeToPurchaseStateMapper : Mapper<OrderResume, PurchaseState> {
    override fun map(from: OrderResume): PurchaseState {
        val purchase = PixPurchase.FoodPurchase(from.id, from.company?.name)
        val status = from.status
        val pixInfo = (from.paymentResume?.orderPixInfo ?: (status.stage as? OrderStage2.WaitingPayment)?.pixInfo)?.let(::PixInfo)
        return when {
            status is OrderState.Cancelled -> PurchaseState.PixPaymentFailed(
                purchase,
                if (pixInfo != null && pixInfo.expiresAt.isBeforeNow) PurchaseFailure.PaymentExpired(pixInfo)
                else PurchaseFailure.PurchaseCancelled(status.reason),
            )
            status.stage is OrderStage2.WaitingPayment ->
                pixInfo?.let { PurchaseState.WaitingForPayment(purchase, it) } ?: PurchaseState.WaitingForPixInfo(purchase)
            else -> PurchaseState.PurchaseDone(purchase)
        }
    }
}
