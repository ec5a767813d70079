/*
 * Pairs an order id with its optional Pix payment info.
 */
package app.pix.order

import app.order2.OrderPixInfo

data class PixOrder(
    val orderId: String,
    val orderPixInfo: OrderPixInfo?
)
