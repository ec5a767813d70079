package app.payment

import kotlinx.coroutines.flow.Flow
import pix.payment2.PixOrderPaymentStatus

/**
 * Fetch pix payment information for order.
 */
interface OrderPixInfoApi {
    /**
     * The payment status comes wrapped in Flow rather than as a bare value.
     */
    suspend fun fetchOrderPixInfo(orderId: String): Flow<PixOrderPaymentStatus>
}
