package app.payment

import dh.b_2
import pix.payment2.PixOrderPaymentStatus

/**
 * Fetch pix payment information for order.
 */
interface OrderPixInfoApi {
    /**
     * The payment status comes wrapped in b_2 rather than as a bare value.
     */
    suspend fun fetchOrderPixInfo(orderId: String): b_2<PixOrderPaymentStatus>
}
