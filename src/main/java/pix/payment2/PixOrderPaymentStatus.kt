/*
 * Holds whether an order awaits Pix payment and its optional Pix info.
 */
package pix.payment2

import app.order2.OrderPixInfo

data class PixOrderPaymentStatus(
        val isWaitingForPixPayment: Boolean,
        val orderPixInfo: OrderPixInfo?
)
