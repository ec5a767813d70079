/*
 * Looks up an existing package order by id on the IO dispatcher and converts it in two mapping
 * steps, first to EvnoVoPurchase and then to a payment PurchaseState.
 */
package br.com.jalvirel.gastro.modules.coupon.packages.purchase.domain

import app.coupon.CouponApi
import coupon.RemoteEvnoVoPurchase
import dispatchers.DispatchersProvider
import mapper.Mapper
import app.payment.PurchaseState
import app.payment.PurchaseStateApi
import coupon.purchase.EvnoVoPurchase
import kotlinx.coroutines.withContext

class GetEvnoVoPurchaseStatusOnServerUseCase(
    private val service: CouponApi,
    private val remoteToResult: Mapper<RemoteEvnoVoPurchase, EvnoVoPurchase>,
    private val purchaseToPixStatus: Mapper<EvnoVoPurchase, PurchaseState>,
    private val dispatchersProvider: DispatchersProvider,
) : PurchaseStateApi {

    override suspend fun fetchPurchaseState(purchaseId: String): PurchaseState {
        // There is no error handling here, so exceptions from the service call or from either
        // mapper propagate to the caller.
        return withContext(dispatchersProvider.io()) {
            service
                .getEvnoVoOrder(orderId = purchaseId)
                .run(remoteToResult::map)
                .let(purchaseToPixStatus::map)
        }
    }
}
