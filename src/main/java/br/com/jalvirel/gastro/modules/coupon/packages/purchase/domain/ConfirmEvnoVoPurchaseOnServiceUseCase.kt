/*
 * Places a package purchase order and reports its progress as a flow of PurchaseState values:
 * Processing first, then either an immediate Finished result or ProcessingPayment followed by the
 * outcome of polling the order status. Failures from order creation or from the polling flow are
 * emitted by emitFailure as a Finished failure rather than thrown. The whole flow runs on the IO
 * dispatcher.
 */
package br.com.jalvirel.gastro.modules.coupon.packages.purchase.domain

import app.coupon.CouponApi
import app.coupon.purchase.EvnoVoPurchaseRepository
import dispatchers.DispatchersProvider
import app.error.ErrorMapper
import mapper.Mapper
import app.timing2.Result2
import br.com.jalvirel.gastro.modules.foundation.helper.RetryPolicy
import br.com.jalvirel.gastro.modules.foundation.helper.executePolling
import coupon.EvnoVoPurchaseRequest
import coupon.RemoteEvnoVoPurchase
import coupon.purchase.EvnoVoPurchase
import coupon.purchase.EvnoVoPurchaseSelections
import coupon.purchase.PurchaseStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ConfirmEvnoVoPurchaseOnServiceUseCase (
    private val service: CouponApi,
    private val packageSelectionsToRequest: Mapper<EvnoVoPurchaseSelections, EvnoVoPurchaseRequest>,
    private val remoteToResult: Mapper<RemoteEvnoVoPurchase, EvnoVoPurchase>,
    private val apiHelper: ErrorMapper,
    private val dispatchersProvider: DispatchersProvider,
) : EvnoVoPurchaseRepository {

    override suspend fun purchase(selections: EvnoVoPurchaseSelections): Flow<PurchaseState> {
        return flow {
            val purchase = try {
                emit(PurchaseState.Processing)

                val remotePurchase = service.createEvnoVoOrder(evnoVoPurchaseRequest = packageSelectionsToRequest.map(selections))

                // An order that already carries pix payment data is finished at once, so no
                // polling is done for it.
                val hasPaymentInfo = remotePurchase.paymentMethod?.pix != null
                if (hasPaymentInfo) {
                    emit(PurchaseState.Finished(PurchaseResult.Success(remoteToResult.map(remotePurchase))))
                    return@flow
                }

                // Only orders without pix data leave the try block, and this creation response
                // supplies the id that polling uses.
                remotePurchase
            } catch (t: Throwable) {
                emitFailure(t)
                return@flow
            }

            emit(PurchaseState.ProcessingPayment)

            // Poll the order status until the purchase is finished
            val endResult = executePolling(
                retryPolicy = RetryPolicy.Suppress(3),
                request = {
                    val purchaseResult = remoteToResult.map(
                        service.getEvnoVoOrder(orderId = purchase.id)
                    )

                    when (purchaseResult.status) {
                        // The Success payload is built from the creation response held in
                        // purchase, not from the polled purchaseResult.
                        PurchaseStatus.Paid -> Result2.Completed(
                            PurchaseState.Finished(PurchaseResult.Success(remoteToResult.map(purchase)))
                        )
                        PurchaseStatus.Failed -> Result2.Completed(
                            PurchaseState.Finished(PurchaseResult.Failure())
                        )
                        PurchaseStatus.Processing -> {
                            // A Processing order that has gained pix info counts as success and
                            // ends polling the same way as Paid.
                            if (purchaseResult.pixInfo != null) {
                                Result2.Completed(
                                    PurchaseState.Finished(
                                        PurchaseResult.Success(remoteToResult.map(purchase))
                                    )
                                )
                            } else {
                                // Repeat keeps polling while reporting ProcessingPayment, and any
                                // status not matched above is handled the same way.
                                Result2.Repeat(PurchaseState.ProcessingPayment)
                            }
                        }
                        else -> Result2.Repeat(PurchaseState.ProcessingPayment)
                    }
                }
            )

            // Errors raised inside the polling flow are caught here, so the collector receives a
            // Finished failure instead of an exception.
            emitAll(endResult.catch { emitFailure(it) })
        }.flowOn(dispatchersProvider.io())
    }

    /**
     * Emits one Finished failure. When the ErrorMapper maps the throwable to an ApiError, that
     * error's text is the reason. Otherwise it is a failure with no specific error.
     */
    private suspend fun FlowCollector<PurchaseState>.emitFailure(t: Throwable) {
        val apiError = apiHelper.toApiError(t)
        if (apiError != null) {
            emit(PurchaseState.Finished(PurchaseResult.Failure(PurchaseError.Api(reason = apiError.toString()))))
        } else {
            emit(PurchaseState.Finished(PurchaseResult.Failure()))
        }
    }
}
