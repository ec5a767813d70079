/*
 * Drives the Pix waiting screen. It maps the injected PixPurchase to purchase info for an initial
 * Waiting state, then polls payment status and maps each PurchaseState into the UI status. User
 * actions and a completed purchase become one-off events in the state, and clearEvent replaces
 * them with consumed(). Analytics events record close, copy, retry, first arrival of pix info,
 * expiry and pix info view. currentStatus keeps the last polled PurchaseState for these
 * comparisons.
 */
package br.com.jalvirel.gastro.modules.pix.feature.reminder.ui

import app.analytics3.AnalyticsTracker
import android.net.Uri
import br.com.jalvirel.gastro.modules.pix.feature.domain.PollPixPaymentStatusBasedOnStatusUseCase
import dispatchers.DispatchersProvider
import ui.eventstate.consumed
import ui.eventstate.triggered
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import mapper.Mapper
import app.payment.PurchaseFailure
import app.payment.PurchaseState
import pix.PixPurchase
import app.quavotor.QuavoTorClosed
import app.quavotor.QuavoTorCloseClicked
import app.quavotor.QuavoTorCopyClicked
import app.quavotor.QuavoTorExpiredShowed
import app.quavotor.QuavoTorLoaded
import app.quavotor.QuavoTorOpened
import app.pix.payment.PurchaseInfo
import app.timing2.Clock2
import app.transitions.BaseViewModel
import viewmodel.launch

internal class QuavoTorViewModel(
    private val pixStatusToUi: Mapper<PurchaseState, QuavoTorState.QuavoTorStatus>,
    private val pollPixPaymentStatus: PollPixPaymentStatusBasedOnStatusUseCase,
    private val pixPurchaseToUi: Mapper<PixPurchase, PurchaseInfo>,
    private val pixPurchase: PixPurchase,
    private val appMetricsTracker: AnalyticsTracker,
    private val timeProvider: Clock2,
    override val dispatchersProvider: DispatchersProvider,
) : BaseViewModel() {
    /**
     * Last polled PurchaseState; null until the first emission. The tracking methods read it to
     * attach pix info.
     */
    private var currentStatus: PurchaseState? = null

    private val state = MutableStateFlow(
        QuavoTorState.forPurchase(
            pixPurchaseToUi.map(pixPurchase),
        ),
    )
    /**
     * Exposes the mutable flow as read-only.
     */
    val uiState: StateFlow<QuavoTorState>
        get() = state


    fun onCloseClicked() {
        appMetricsTracker.trackEvent(
            QuavoTorCloseClicked(purchase = pixPurchase),
        )
        // Only the event changes; status is kept.
        state.update { state ->
            state.copy(
                event = triggered(QuavoTorState.QuavoTorEvent.Close),
            )
        }
    }

    fun onCopyQrCodeClicked() {
        // Returns without tracking or emitting when status is not Waiting or pix info has not
        // loaded yet.
        val qrCode = state.value.pixInfo
            ?.code ?: return

        appMetricsTracker.trackEvent(
            QuavoTorCopyClicked(
                purchase = pixPurchase,
                pixInfo = (currentStatus as? PurchaseState.WaitingForPayment)?.pixInfo,
                userCurrentTime = timeProvider.now(),
            ),
        )

        state.update {
            it
                .copy(
                    event = triggered(QuavoTorState.QuavoTorEvent.CopyQrCode(
                        qrCode,
                    )),
                )
        }
    }

    /**
     * Sends QuavoTorClosed with pix info only if the last polled status was WaitingForPayment,
     * otherwise null.
     */
    fun trackPixInfoView() {
        appMetricsTracker.trackEvent(
            QuavoTorClosed(
                purchase = pixPurchase,
                pixInfo = (currentStatus as? PurchaseState.WaitingForPayment)?.pixInfo,
                userCurrentTime = timeProvider.now(),
            ),
        )
    }

    /**
     * Replaces the whole state, dropping any pending event and earlier status, before polling
     * starts again.
     */
    fun onRetryClicked() {
        appMetricsTracker.trackEvent(
            QuavoTorOpened(purchase = pixPurchase),
        )
        state.update {
            QuavoTorState.forPurchase(
                pixPurchaseToUi.map(pixPurchase),
            )
        }
        startPollingPixPaymentStatus()
    }

    /**
     * Swaps the pending event for consumed() and keeps the status.
     */
    fun clearEvent() {
        state.update {
            it
                .copy(
                    event = consumed(),
                )
        }
    }

    /**
     * If the upstream flow throws, catch maps a generic PixPaymentFailed into the UI status, and
     * the flow then completes with no further updates.
     */
    private fun startPollingPixPaymentStatus(): Job {
        return launch {
            pollPixPaymentStatus
                .invoke(pixPurchase)
                .catch {
                    state.update {
                        it
                            .copy(
                                status = pixStatusToUi.map(
                                    PurchaseState.PixPaymentFailed(
                                        purchase = pixPurchase,
                                        failure = PurchaseFailure.Generic,
                                    ),
                                ),
                            )
                    }
                }
                .collectLatest { event ->
                    trackStatusChange(event)
                    // Must run after trackStatusChange, which compares the new event with the
                    // previous currentStatus; swapping the two lines would stop QuavoTorLoaded
                    // from ever firing.
                    currentStatus = event
                    trackPollingStatus(event)
                    state.update {
                        it
                            .copy(
                                status = pixStatusToUi.map(event),
                            )
                    }

                    // Only PurchaseDone goes on to navigation; other states end this emission
                    // here.
                    val purchased = event as? PurchaseState.PurchaseDone ?: return@collectLatest

                    // If parsing throws, no navigation event is sent.
                    val orderUri = runCatching {
                        Uri.parse(
                            "exampleapp://orders/detail?id=${purchased.purchase.id}",
                        )
                    }.getOrNull() ?: return@collectLatest

                    // Short pause before opening the order details
                    delay(1000)

                    // Because collection uses collectLatest, a new emission during the one-second
                    // delay cancels this block, and LaunchUri is never triggered for the earlier
                    // event.
                    state.update {
                        it
                            .copy(
                                event = triggered(QuavoTorState.QuavoTorEvent.LaunchUri(
                                    uri = orderUri,
                                )),
                            )
                    }
                }
        }
    }

    /**
     * Tracks only PixPaymentFailed whose failure is PaymentExpired, and sends the pix info held by
     * that failure.
     */
    private fun trackPollingStatus(event: PurchaseState) {
        val reason = (event as? PurchaseState.PixPaymentFailed)?.failure
            ?: return

        if (reason !is PurchaseFailure.PaymentExpired) {
            return
        }

        appMetricsTracker.trackEvent(
            QuavoTorExpiredShowed(
                purchase = pixPurchase,
                pixInfo = reason.pixInfo,
                userCurrentTime = timeProvider.now(),
            ),
        )
    }

    /**
     * Fires QuavoTorLoaded only on the change from no pix info to pix info. For example, previous
     * null or Waiting without pixInfo, then Waiting with pixInfo, sends it. Waiting to Waiting
     * with pixInfo set in both sends nothing, even if the info differs.
     */
    private fun trackStatusChange(event: PurchaseState) {
        val newPixPurchaseInfo = (event as? PurchaseState.WaitingForPayment)?.pixInfo
        val currentPixPurchaseInfo = (currentStatus as? PurchaseState.WaitingForPayment)?.pixInfo

        if (currentPixPurchaseInfo == null && newPixPurchaseInfo != null) {
            appMetricsTracker.trackEvent(
                QuavoTorLoaded(
                    purchase = pixPurchase,
                    pixInfo = newPixPurchaseInfo,
                    userCurrentTime = timeProvider.now(),
                ),
            )
        }
    }
}
