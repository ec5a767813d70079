package br.com.jalvirel.gastro.modules.orders.domain

import app.order2.OrderResume
import app.order2.OrderStage2
import app.order2.OrderState
import kotlinx.coroutines.delay
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.Flow
import mapper.Mapper
import kotlinx.coroutines.flow.flow
import app.orders.OrderApi
import app.orders.remote.RemoteOrderResume
import app.orders.usecase.PoolOrderStatusUseCase

class DefaultPoolOrderStatusFromServiceUseCase(
    private val statusService: OrderApi,
    private val statusMapper: Mapper<RemoteOrderResume, OrderResume>,
) : PoolOrderStatusUseCase {
    override suspend operator fun invoke(
        orderId: String,
        stage: OrderStage2,
        delayMillis: Long,
        retryOnError: Boolean,
    ): Flow<OrderResume> =
        flow {
            var retry: Boolean
            // Keeps polling while the order is still opened at a stage before the requested one
            do {
                var mapped: OrderResume? = null
                try {
                    val dto = statusService.resumeOrder(orderId, fields = "company.name")
                    mapped = statusMapper.map(dto)
                    // Polling continues only while the order is Opened at a stage below the
                    // requested one; any other state ends the loop.
                    retry =
                        when (val status = mapped.status) {
                            is OrderState.Opened -> status.stage.index < stage.index
                            else -> false
                        }
                } catch (e: Throwable) {
                    // Without retryOnError the first failure ends the flow and reaches the
                    // collector; with it, polling continues indefinitely at the same interval. A
                    // collector that stops collecting (cancellation) always ends it.
                    if (!retryOnError || e is CancellationException) throw e
                    retry = true
                }
                // Every successful response is emitted, including the one that stops polling; outside the
                // try, so what the collector throws ends the flow instead of being polled over.
                mapped?.let { emit(it) }
                // Runs after the last emission too, so the flow completes delayMillis after its
                // final value.
                delay(delayMillis)
            } while (retry)
        }
}
