/*
 * Loads one page of orders from the API, with optional status, stage and payment filters. Each
 * remote item is converted to a domain item, and the outcome becomes an OrdersResult.
 */
package br.com.jalvirel.gastro.modules.orders.domain

import dispatchers.DispatchersProvider
import app.error.ErrorMapper
import mapper.Mapper
import app.order2.OrderItem
import app.orders.OrderApi
import app.orders.remote.RemoteOrderItem
import app.orders.usecase.FetchOrdersUseCase
import br.com.jalvirel.gastro.modules.orders.model.OrderPayment
import br.com.jalvirel.gastro.modules.orders.model.OrderStage
import br.com.jalvirel.gastro.modules.orders.model.OrderStatus
import kotlinx.coroutines.withContext

class DefaultFetchOrdersUseCase(
    private val service: OrderApi,
    private val dtoToItem: Mapper<RemoteOrderItem, OrderItem?>,
    private val apiHelper: ErrorMapper,
    private val dispatchersProvider: DispatchersProvider,
) : FetchOrdersUseCase {

    /**
     * offset and pageSize go straight to the API as offset and limit. A null filter passes null
     * for that key.
     */
    override suspend operator fun invoke(
        offset: Int,
        pageSize: Int,
        status: OrderStatus.Param?,
        stage: OrderStage.Param?,
        paymentMethod: OrderPayment.Param?,
    ): OrdersResult = withContext(dispatchersProvider.io()) {
        // runCatching covers both the request and the mapping, so a failure in either reaches
        // onFailure.
        runCatching {
            val response = service.listOrders(
                status = status?.key,
                stage = stage?.key,
                paymentMethod = paymentMethod?.key,
                offset = offset,
                limit = pageSize
            )
            // Items that map to null are dropped, so a page can hold fewer than pageSize items. An
            // empty response gives an empty success.
            response.mapNotNull(transform = dtoToItem::map)
        }.fold(
            onSuccess = { items -> OrdersResult.OrdersListSuccess(orders = items) },
            onFailure = { exception ->
                apiHelper.toApiError(exception)?.let {
                    // Only the error's string form is kept here. Unlike the resume use case, the
                    // original exception is not carried along.
                    OrdersResult.OrdersFailure.ApiOrdersFailure(reason = it.toString())
                } ?: run {
                    // Any failure the mapper does not recognise collapses into one object with no
                    // detail.
                    OrdersResult.OrdersFailure.UnknownOrdersFailure
                }
            }
        )
    }
}
