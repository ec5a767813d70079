package app.orders.usecase

import app.order2.OrderResume
import app.order2.OrderStage2
import kotlinx.coroutines.flow.Flow

/**
 * Polls an order's status every delayMillis until it leaves the stages before stage.
 */
interface PoolOrderStatusUseCase {
    suspend operator fun invoke(
        orderId: String,
        stage: OrderStage2,
        // Callers give only the order and the stage to wait for.
        delayMillis: Long = 3_000L,
        retryOnError: Boolean = true,
    ): Flow<OrderResume>
}
