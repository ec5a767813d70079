/*
 * Pairs an EvnoVo with its payment method, which is Pix unless another is given.
 */
package coupon.purchase

import app.coupon2.EvnoVo

data class EvnoVoPurchaseSelections(
    val evnoVo: EvnoVo,
    val paymentMethod: PaymentMethod = PaymentMethod.Pix,
)
