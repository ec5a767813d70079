/*
 * Input to CouponPurchaseMapper; without pixInfo, Processing maps to WaitingForPixInfo.
 */
package coupon.purchase

import app.payment.PixInfo

data class EvnoVoPurchase(
    val id: String,
    val pixInfo: PixInfo?,
    val status: PurchaseStatus,
)
