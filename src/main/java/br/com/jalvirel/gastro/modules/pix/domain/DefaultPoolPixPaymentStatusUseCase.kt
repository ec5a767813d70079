/*
 * Turns a polled stream of order resumes into PIX payment statuses, and fails the stream once the
 * order is cancelled. Resumes come from the injected poll use case, and each one is checked for
 * cancellation before the injected mapper converts it.
 */
package br.com.jalvirel.gastro.modules.pix.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import mapper.Mapper
import app.order2.OrderResume
import app.order2.OrderState
import app.order2.OrderStage2
import app.orders.usecase.PoolOrderStatusUseCase
import app.payment.OrderPixInfoApi
import pix.payment2.PixOrderPaymentStatus

class DefaultPoolPixPaymentStatusUseCase(
    private val poolOrderStatusUseCase: PoolOrderStatusUseCase,
    private val resumeToPaymentStatus: Mapper<OrderResume, PixOrderPaymentStatus>,
) : OrderPixInfoApi {

    /**
     * Thrown while the returned flow is collected, not when fetchOrderPixInfo is called.
     */
    @Throws(PixUseCaseException::class)
    override suspend fun fetchOrderPixInfo(orderId: String): Flow<PixOrderPaymentStatus> {
        return poolOrderStatusUseCase(orderId, OrderStage2.WaitingCompany)
            .onEach { orderResume ->
                val orderState = orderResume.status
                // The check runs before mapping, so a cancelled resume is never mapped or emitted.
                // The throw ends collection with the cancellation reason.
                if (orderState is OrderState.Cancelled) {
                    throw PixUseCaseException.OrderCancelled(orderState.reason)
                }
            }.map { resume -> resumeToPaymentStatus.map(resume) }
    }
}
