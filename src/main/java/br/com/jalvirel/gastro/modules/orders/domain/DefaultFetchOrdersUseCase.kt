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

    override suspend operator fun invoke(
        page: Int,
        perPage: Int,
        status: OrderStatus.Param?,
        stage: OrderStage.Param?,
        payment: OrderPayment.Param?,
    ): OrdersResult = withContext(dispatchersProvider.io()) {
        // runCatching also covers mapping failures, so a throwing mapper yields a failure result,
        // not a partial list.
        runCatching {
            val response = service.listOrders(
                status = status?.value,
                stage = stage?.value,
                payment = payment?.value,
                page = page,
                perPage = perPage
            )
            // Items that map to null are dropped, so a page can hold fewer than perPage items. An
            // empty response gives an empty success.
            response.mapNotNull(transform = dtoToItem::map)
        }.fold(
            onSuccess = { items -> OrdersResult.OrdersListSuccess(items = items) },
            onFailure = { exception ->
                apiHelper.toApiError(cause = exception)?.let {
                    // Only the error's text is kept. The exception itself is not passed on.
                    OrdersResult.OrdersFailure.ApiOrdersFailure(error = it.toString())
                } ?: run {
                    // Unrecognized failures are reported without their cause.
                    OrdersResult.OrdersFailure.UnknownOrdersFailure
                }
            }
        )
    }
}
