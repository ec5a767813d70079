/*
 * Keeps the Pix payment screen state in one StateFlow seeded from the purchase, and turns a polled
 * stream of purchase states into screen statuses. retryPolling resets the status to waiting and
 * starts a fresh poll, cancelling any earlier one. The other public methods only flip the copying
 * and instructions flags and log analytics events. onCleared cancels the poll.
 */
package br.com.jalvirel.gastro.modules.pix.feature.ui

import app.analytics3.AnalyticsTracker
import br.com.jalvirel.gastro.modules.pix.feature.domain.PollPixPaymentStatusBasedOnStatusUseCase
import design.ContentStyle
import dispatchers.DispatchersProvider
import app.pix.events.PixPaymentEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import mapper.Mapper
import app.payment.PaymentError
import app.payment.PurchaseState
import pix.PixPurchase
import app.pix.payment.FlexiblePixPaymentState
import app.pix.payment.PixPaymentStatus
import app.pix.payment.PurchaseInfo
import app.transitions.BaseViewModel
import viewmodel.launch
import ui.widgets.GeneralError
import ui.widgets.TextResource

class FlexiblePixViewModel(
    private val appMetricsTracker: AnalyticsTracker,
    private val pixStatusToUi: Mapper<PurchaseState, PixPaymentStatus>,
    pixPurchaseToUi: Mapper<PixPurchase, PurchaseInfo>,
    private val pollPixPaymentStatus: PollPixPaymentStatusBasedOnStatusUseCase,
    private val pixPurchase: PixPurchase,
    override val dispatchersProvider: DispatchersProvider
) : BaseViewModel() {

    /**
     * Seeded with the mapped purchase so that purchaseInfo is available to the analytics calls
     * before any poll result arrives.
     */
    private val uiState = MutableStateFlow(
        FlexiblePixPaymentState.forPurchaseInfo(pixPurchaseToUi.map(pixPurchase))
    )
    val state: StateFlow<FlexiblePixPaymentState>
        get() = uiState

    /**
     * Holds the single active poll so that a restart or onCleared can cancel it; it is null when
     * no poll has been started.
     */
    private var pollingJob: Job? = null

    private fun startPollingPixPaymentStatus() {
        // Cancelling first keeps two polls from writing to uiState at the same time when
        // retryPolling is called repeatedly.
        pollingJob?.cancel()

        pollingJob = launch {
            pollPixPaymentStatus
                .invoke(pixPurchase)
                .catch {
                    uiState.update {
                        val error = PixPaymentStatus.Failure(
                            GeneralError(
                                code = PaymentError("generic"),
                                mainActionText = TextResource.Res(ContentStyle.genericError)
                            )
                        )
                        it.copy(status = error)
                    }
                }
                .collectLatest { purchaseState ->
                    uiState.update {
                        val status = pixStatusToUi.map(purchaseState)
                        it.copy(status = status)
                    }
                    // The event fires on every PurchaseDone emission and reads purchaseInfo after
                    // the status update above.
                    if (purchaseState is PurchaseState.PurchaseDone) {
                        appMetricsTracker.trackEvent(PixPaymentEvent.PaymentDoneShowed(uiState.value.purchaseInfo))
                    }
                }
        }
    }

    override fun onCleared() {
        pollingJob?.cancel()
        pollingJob = null
        super.onCleared()
    }

    fun onConfirmationRequested(origin: PixPaymentEvent.EventOrigin) {
        appMetricsTracker.trackEvent(PixPaymentEvent.PixQrCodeCopyClicked(uiState.value.purchaseInfo, origin))
        uiState.update { it.copy(isUserCopyingQrCode = true) }
    }

    fun retryPolling() {
        appMetricsTracker.trackEvent(PixPaymentEvent.PixOpened(uiState.value.purchaseInfo))
        // The status goes back to waiting before the new poll emits, so an earlier failure stops
        // showing at once.
        uiState.update { it.copy(status = PixPaymentStatus.Waiting()) }
        startPollingPixPaymentStatus()
    }

    fun stopLoading() {
        uiState.update { it.copy(isUserCopyingQrCode = false) }
    }

    fun resetState() {
        uiState.update { it.copy(isSeeingInstructions = false) }
    }

    fun showPaymentDialog() {
        appMetricsTracker.trackEvent(PixPaymentEvent.PaymentHowToClicked(uiState.value.purchaseInfo))
        uiState.update { it.copy(isSeeingInstructions = true) }
    }
}
