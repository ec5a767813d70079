package app.analytics.orderlist

import app.order2.OrderItem
import orders.OpenedOrderStage
import app.order2.OrderState

internal fun OrderItem.isShowingPixCode(): Boolean = status.hasPixCode()
private fun OrderState.hasPixCode(): Boolean = (this as? OrderState.Opened)?.stage?.hasPixCode() == true
/**
 * True only for WaitingPayment stages whose Pix info carries a non-null QR code.
 */
private fun OpenedOrderStage.hasPixCode(): Boolean =
    (this as? OpenedOrderStage.WaitingPayment)?.pixInfo?.qrCode != null
