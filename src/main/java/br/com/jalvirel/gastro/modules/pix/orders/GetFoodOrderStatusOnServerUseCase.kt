/*
 * Looks up an order's purchase state on the IO dispatcher by fetching its resume and mapping it to
 * a PurchaseState. A failed fetch is thrown as an exception rather than returned as a value.
 */
package br.com.jalvirel.gastro.modules.pix.orders

import app.order2.OrderResume
import app.payment.PurchaseState
import app.payment.PurchaseStateApi
import br.com.jalvirel.gastro.modules.orders.domain.OrderResult2
import mapper.Mapper
import dispatchers.DispatchersProvider
import kotlinx.coroutines.withContext
import app.orders.usecase.FetchOrderResumeUseCase

class GetFoodOrderStatusOnServerUseCase(
    private val fetchOrderResume: FetchOrderResumeUseCase,
    private val purchaseToPixStatus: Mapper<OrderResume, PurchaseState>,
    private val dispatchersProvider: DispatchersProvider,
) : PurchaseStateApi {

    override suspend fun fetchPurchaseState(orderId: String): PurchaseState =
        withContext(dispatchersProvider.io()) {
            // Success maps the fetched order. OrderFailure rethrows its throwable, so callers must
            // handle exceptions.
            when (val result: OrderResult2 = fetchOrderResume(orderId)) {
                is OrderResult2.Success -> purchaseToPixStatus.map(from = result.order)
                is OrderResult2.OrderFailure -> throw result.t
            }
        }
}
