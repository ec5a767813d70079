/*
 * Decides whether an order shows a Pix code: its status must be Opened, its stage WaitingPayment,
 * and its QR code non-null; any other case gives false.
 */
package app.analytics.orderlist

import app.order2.OrderItem
import app.order2.OrderStage2
import app.order2.OrderState

internal fun OrderItem.isShowingPixCode(): Boolean = status.hasPixCode()
private fun OrderState.hasPixCode(): Boolean = (this as? OrderState.Opened)?.stage?.hasPixCode() == true
private fun OrderStage2.hasPixCode(): Boolean =
    (this as? OrderStage2.WaitingPayment)?.pixInfo?.qrCode != null
