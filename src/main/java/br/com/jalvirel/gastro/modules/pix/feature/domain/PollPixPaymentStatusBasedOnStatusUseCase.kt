package br.com.jalvirel.gastro.modules.pix.feature.domain

import br.com.jalvirel.gastro.modules.foundation.helper.RetryPolicy
import br.com.jalvirel.gastro.modules.foundation.helper.executePolling
import kotlinx.coroutines.cancel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import app.payment.PurchaseStateApi
import app.payment.PurchaseFailure
import app.payment.PurchaseState
import pix.PixPurchase
import app.timing2.Result2

/**
 * Polls the PIX payment status of a purchase with a retry limit of five,
 * repeating only while the payment is still pending.
 */
class PollPixPaymentStatusBasedOnStatusUseCase(
    private val getPixPaymentStatusUseCase: PurchaseStateApi,
) {
    suspend operator fun invoke(purchase: PixPurchase): Flow<PurchaseState> =
        executePolling(retryPolicy = RetryPolicy.Suppress(5)) {
            // Missing PIX info is final and is reported as PixInfoNotAvailable. Only
            // WaitingForPayment is polled again.
            when (val state = getPixPaymentStatusUseCase.fetchPurchaseState(purchase.id)) {
                is PurchaseState.PurchaseDone,
                is PurchaseState.PixPaymentFailed,
                -> Result2.Completed(state)
                is PurchaseState.WaitingForPixInfo -> Result2.Completed(
                    PurchaseState.PixPaymentFailed(
                        state.purchase,
                        PurchaseFailure.PixInfoNotAvailable,
                    )
                )
                is PurchaseState.WaitingForPayment -> Result2.Repeat(state)
            }
        }.catch {
            // Any polling error ends in a generic failure and stops the collecting coroutine.
            emit(PurchaseState.PixPaymentFailed(purchase, PurchaseFailure.Generic))
            // Emitting before cancel lets the collector receive the failure, built from the given
            // purchase. catch handles only upstream errors, so errors thrown by the collector are
            // not converted.
            currentCoroutineContext().cancel()
        }
}
