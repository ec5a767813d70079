/*
 * Turns the outcome of a cart synchronization into checkout screen state, analytics events and
 * follow-up calls on the shared CheckoutViewModel. Every step reads the model's current
 * state.value and syncError and writes back through updateState or the model's cart methods, so
 * each step builds on what the previous one left. On success, the steps run in this order: cart
 * update, refresh, state replacement, conversion, error snackbar, then a delayed finish when the
 * cart is empty. On failure, the handler only tracks the error and adjusts state.
 */
package br.com.jalvirel.gastro.modules.checkout.ui

import app.checkout.analytics2.CheckoutErrorShowed
import br.com.jalvirel.gastro.modules.checkout.domain.SynchronizeCartInteractor
import app.cart.CartResponse
import ui.eventstate.triggered
import kotlinx.coroutines.delay
import styles.ContentStyle

/**
 * Handles [SynchronizeCartInteractor.SyncState] results:
 *  - [SynchronizeCartInteractor.SyncState.Succeeded] — updates cart data and state, shows the first error and tracks it
 *  - [SynchronizeCartInteractor.SyncState.Failed] — tracks the loading error and shows a cart error if there was no previous sync error
 */
internal class CheckoutSyncHandler(private val model: CheckoutViewModel) {

    /**
     * This is suspend because the success path can wait before finishing the sync.
     */
    suspend operator fun invoke(syncState: SynchronizeCartInteractor.SyncState) {
        when (syncState) {
            is SynchronizeCartInteractor.SyncState.Succeeded -> handleSuccess(syncState.response)
            is SynchronizeCartInteractor.SyncState.Failed -> handleFailure()
        }
    }

    @Suppress("LongMethod")
    private suspend fun handleSuccess(response: CartResponse) {
        // Read before the cart update so the branch below sees the previous sync error.
        val hadNoSyncError = model.syncError == null
        model.updateCart(response)

        if (hadNoSyncError) {
            // With no earlier sync error the cart is synced and refreshed; after an earlier error
            // only the cart state is refreshed.
            model.syncCartAndRefresh(response)
        } else {
            model.refreshCartState(response)
        }

        val mapped = model.mapper.map(response)
        // The mapped response replaces the screen state, but the open dialog and sheet carry over
        // from the current state, and any cart error is cleared.
        model.updateState(
            mapped.copy(
                isLoading = false,
                isSynchronizing = false,
                dialogState = model.state.value.dialogState,
                bottomSheetState = model.state.value.bottomSheetState,
                invoiceDocumentState = CheckoutState.InvoiceDocumentState(
                    response.invoiceDocument?.document.orEmpty()
                ),
                error = null,
                couponState = mapped.couponState,
            )
        )

        // This runs after the screen state has been replaced, so it sees the updated model.
        convertToCheckoutState(
            cartRepository = model.cartRepository,
            isControlGroup = model.isControlGroup,
            response = response,
        )

        // Only the first error's message becomes a snackbar, and a null message shows nothing. The
        // event is still tracked, with codes from every error joined by commas, e.g. codes "A",
        // null, "B" give "A,B".
        if (response.errors.isNotEmpty()) {
            response.errors.firstOrNull()?.message?.let { message ->
                model.updateState(
                    newState = model.state.value.copy(
                        eventState = triggered(
                            CheckoutState.CheckoutEvent.SnackbarState(message)
                        )
                    )
                )
            }
            model.analyticsTracker.trackEvent(
                CheckoutErrorShowed(
                    cart = model.cartRepository.getCart(),
                    message = response.errors.firstOrNull()?.message,
                    codes = response.errors.mapNotNull { it.code }.joinToString(","),
                    type = CheckoutErrorShowed.ErrorType.Validating,
                )
            )
        }

        // If the cart is empty, the handler waits one second after the state updates and then ends
        // the sync. A non-empty cart never reaches finishSync here.
        if (response.products.isEmpty()) {
            delay(timeMillis = 1_000L)
            model.finishSync()
        }
    }

    private fun handleFailure() {
        // Only a failure with no earlier sync error is tracked and shown as a fetch-cart error.
        if (model.syncError == null) {
            model.analyticsTracker.trackEvent(
                CheckoutErrorShowed(
                    cart = model.cartRepository.getCart(),
                    message = "Por algum motivo, não foi possível carregar essa página.",
                    type = CheckoutErrorShowed.ErrorType.Loading,
                )
            )
            model.updateState(
                newState = model.state.value.copy(
                    isLoading = false,
                    isSynchronizing = false,
                    error = CheckoutState.UiFetchCartError(
                        messageRes = ContentStyle.error,
                    ),
                )
            )
        } else {
            // With an earlier sync error, only the loading flags are cleared and the existing
            // error field is left as it was.
            model.updateState(
                newState = model.state.value.copy(
                    isLoading = false,
                    isSynchronizing = false,
                )
            )
        }
    }
}
