/*
 * Fetches one order, and optionally its review, on the IO dispatcher and wraps the outcome in an
 * OrderResult. The order request finishes before the review request starts. A failed review
 * request is dropped, so the order comes back with a null review. A failed order request, or an
 * exception from a mapper, is caught and converted through ErrorMapper into a Failure.
 */
package br.com.jalvirel.gastro.modules.orders.domain

import app.order2.Order2
import app.order2.OrderReview
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import br.com.jalvirel.gastro.modules.foundation.data.helper.api.ApiError
import mapper.Mapper
import dispatchers.DispatchersProvider
import app.error.ErrorMapper
import kotlinx.coroutines.coroutineScope
import app.orders.OrderApi
import app.orders.remote.RemoteOrder
import app.orders.remote.RemoteOrderReview
import app.orders.usecase.FetchOrderDetailsUseCase

class FetchOrderDetailsUseCaseImpl(
    private val orderService: OrderApi,
    private val apiHelper: ErrorMapper,
    private val dtoToDomain: Mapper<RemoteOrder, Order2?>,
    private val reviewDtoToDomain: Mapper<RemoteOrderReview, OrderReview?>,
    private val dispatchersProvider: DispatchersProvider,
) : FetchOrderDetailsUseCase {
    override suspend fun fetchDetails(
        id: String,
        includeReview: Boolean,
    ): OrderResult =
        withContext(dispatchersProvider.io()) {
            try {
                // coroutineScope waits for the order request to finish before the review request starts
                val orderDeferred = coroutineScope { async { orderService.getOrder(id) } }
                val reviewDeferred =
                    async {
                        if (!includeReview) return@async null
                        // A review failure is turned into null here, so it never reaches the outer
                        // catch or fails the order.
                        runCatching { orderService.getOrderReview(id) }.getOrNull()
                    }
                val (orderDto, reviewDto) =
                    listOf(
                        orderDeferred,
                        reviewDeferred,
                    ).awaitAll()
                // awaitAll over mixed Deferred types yields Any?, so each value is cast back
                // before it is mapped.
                val orderDomain = (orderDto as? RemoteOrder)?.let { dtoToDomain.map(it) }
                val reviewDomain = (reviewDto as? RemoteOrderReview)?.let { reviewDtoToDomain.map(it) }
                // A mapper that returns null for the order gives a Generic failure even though the
                // request succeeded.
                when (orderDomain) {
                    null -> OrderResult.Failure(OrderError.Generic)
                    else -> OrderResult.Success(orderDomain.copy(review = reviewDomain))
                }
            } catch (e: Throwable) {
                // Errors that ErrorMapper cannot classify become Generic; the rest carry the
                // ApiError text as the reason.
                when (val apiError: ApiError? = apiHelper.toApiError(e)) {
                    null -> OrderResult.Failure(OrderError.Generic)
                    else -> OrderResult.Failure(OrderError.ApiFailure(apiError.toString()))
                }
            }
        }
}
