/*
 * Runs the Pix payment screen: it holds a PixPaymentState in a StateFlow, tracks analytics events
 * and polls the order's Pix info. onOrderLoaded is expected first, since it sets the order id and
 * purchase info that later polls and events read. Each poll result or failure is merged into the
 * current state through copy, so flags not touched are kept.
 */
package br.com.jalvirel.gastro.modules.pix.ui

import app.analytics3.AnalyticsTracker
import br.com.jalvirel.gastro.modules.pix.domain.PixUseCaseException
import dispatchers.DispatchersProvider
import app.pix.events.PixPaymentEvent.EventOrigin
import app.pix.events.PixPaymentEvent.PaymentHowToClicked
import app.pix.events.PixPaymentEvent.PixOpened
import app.pix.events.PixPaymentEvent.PixQrCodeCopyClicked
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import mapper.Mapper
import app.order2.OrderPixInfo
import pix.status.PixInfoUi
import app.pix.order.PixOrder
import app.payment.OrderPixInfoApi
import app.pix.payment.PurchaseInfo
import app.transitions.BaseViewModel
import viewmodel.launch

class PixViewModel(
    private val appMetricsTracker: AnalyticsTracker,
    private val poolPixPaymentStatusUseCase: OrderPixInfoApi,
    private val orderPixInfoToUi: Mapper<OrderPixInfo, PixInfoUi>,
    override val dispatchersProvider: DispatchersProvider
) : BaseViewModel() {

    private val state = MutableStateFlow(PixPaymentState.getInitialState())
    /**
     * Placeholder purchase with an empty id until onOrderLoaded replaces it; events tracked before
     * then carry that empty id.
     */
    private var pixPayment: PurchaseInfo = PurchaseInfo.Food(
        id = ""
    )

    fun onPixInfoRequested(origin: EventOrigin) {
        appMetricsTracker.trackEvent(PixQrCodeCopyClicked(pixPayment, origin))
        // Stays set until clearTransientState resets it.
        emitState(state.value.copy(isUserCopyingQrCode = true))
        // Reads orderId from state, so before onOrderLoaded this polls with the empty default id.
        poolOrderStatus(state.value.orderId)
    }

    fun getStateFlow(): StateFlow<PixPaymentState> = state

    fun onOrderLoaded(pixOrder: PixOrder) {
        pixPayment = PurchaseInfo.Food(
            id = pixOrder.orderId
        )
        appMetricsTracker.trackEvent(PixOpened(pixPayment))
        // Loading continues only when the order has no Pix info; for example, a null orderPixInfo
        // gives a null pixInfo and isFetchingPixInfo set to true.
        emitState(
            state.value.copy(
                orderId = pixOrder.orderId,
                pixInfo = pixOrder.orderPixInfo?.let { orderPixInfoToUi.map(it) },
                isFetchingPixInfo = pixOrder.orderPixInfo == null
            )
        )
        poolOrderStatus(pixOrder.orderId)
    }

    fun clearTransientState() {
        emitState(state.value.copy(isUserCopyingQrCode = false))
    }

    fun onCloseRequested() {
        appMetricsTracker.trackEvent(PaymentHowToClicked(pixPayment))
    }

    // region private functions
    private fun emitState(newState: PixPaymentState) {
        // MutableStateFlow skips emitting when the new state equals the current one by data class
        // equality.
        state.value = newState
    }

    private fun poolOrderStatus(orderId: String) {
        // Each call starts its own collection, so both onOrderLoaded and onPixInfoRequested start
        // one.
        launch {
            // Each status clears the error, ends loading and sets isWaitForPaymentFinished to the
            // negation of isWaitingForPixPayment. On failure, only OrderCancelled is kept as the
            // error, other throwables leave it null, and waiting is marked finished.
            poolPixPaymentStatusUseCase.fetchOrderPixInfo(orderId)
                .onEach { pixPaymentStatus ->
                    emitState(
                        state.value.copy(
                            pixInfo = pixPaymentStatus.orderPixInfo?.let { orderPixInfoToUi.map(it) },
                            error = null,
                            isFetchingPixInfo = false,
                            isWaitForPaymentFinished = !pixPaymentStatus.isWaitingForPixPayment
                        )
                    )
                }
                .catch { throwable ->
                    emitState(
                        state.value.copy(
                            error = throwable as? PixUseCaseException.OrderCancelled,
                            isFetchingPixInfo = false,
                            isWaitForPaymentFinished = true
                        )
                    )
                }.collect()
        }
    }
    // endregion
}
