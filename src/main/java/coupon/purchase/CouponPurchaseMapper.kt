/*
 * Converts an EvnoVoPurchase into the app's PurchaseState according to its status, wrapping its id
 * in a PixPurchase in every branch. The when is exhaustive over the sealed PurchaseStatus, so a
 * new status fails compilation until it is mapped here.
 */
package coupon.purchase

import app.payment.PurchaseFailure
import app.payment.PurchaseState
import mapper.Mapper
import pix.PixPurchase

class CouponPurchaseMapper : Mapper<EvnoVoPurchase, PurchaseState> {
    override fun map(from: EvnoVoPurchase): PurchaseState {
        return when (from.status) {
            is PurchaseStatus.Paid -> {
                // Paid ignores pixInfo and carries only the id.
                PurchaseState.PurchaseDone(
                    purchase = PixPurchase.EvnoVoPurchase(
                        from.id,
                    )
                )
            }
            is PurchaseStatus.Failed -> {
                // The status carries no failure detail, so every failure maps to Generic.
                PurchaseState.PixPaymentFailed(
                    purchase = PixPurchase.EvnoVoPurchase(
                        from.id,
                    ),
                    failure = PurchaseFailure.Generic,
                )
            }
            is PurchaseStatus.Created -> {
                // Created never uses pixInfo, even when one is present.
                PurchaseState.WaitingForPixInfo(
                    purchase = PixPurchase.EvnoVoPurchase(
                        from.id
                    )
                )
            }
            is PurchaseStatus.Processing -> {
                // Processing only becomes WaitingForPayment once pix info exists; for example,
                // Processing with a null pixInfo stays WaitingForPixInfo, the same as Created.
                if (from.pixInfo != null) {
                    PurchaseState.WaitingForPayment(
                        purchase = PixPurchase.EvnoVoPurchase(
                            from.id
                        ),
                        pixInfo = from.pixInfo,
                    )
                } else {
                    PurchaseState.WaitingForPixInfo(
                        purchase = PixPurchase.EvnoVoPurchase(
                            from.id
                        )
                    )
                }
            }
        }
    }
}
