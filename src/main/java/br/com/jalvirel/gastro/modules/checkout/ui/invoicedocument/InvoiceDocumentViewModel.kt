/*
 * Drives the invoice document bottom sheet: init loads the cart's stored document into a fresh
 * state, edits update it and can re-validate it, and save writes it back to the cart. Every public
 * action launches in viewModelScope and mutates one shared StateFlow. Each user action and each
 * failed validation sends an analytics event carrying the current cart and the isRequired flag.
 * Save and cancel set a Close event, and onConsumed clears it.
 */
package br.com.jalvirel.gastro.modules.checkout.ui.invoicedocument

import app.analytics3.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import br.com.jalvirel.gastro.modules.checkout.ui.invoicedocument.InvoiceDocumentBottomSheetState.InvoiceDocumentEvent
import app.cart.defaults.CartRepository
import dispatchers.DispatchersProvider
import app.invoice.analytics.InvoiceDocumentChangeCancelClicked
import app.invoice.analytics.InvoiceDocumentChangeConfirmClicked
import app.invoice.analytics.InvoiceDocumentChangeErrorShowed
import app.invoice.analytics.InvoiceDocumentChangeOpened
import ui.eventstate.consumed
import ui.eventstate.triggered
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.validation3.ValidationResult
import app.validation3.Validator
import app.transitions.BaseViewModel

class InvoiceDocumentViewModel(
    private val cartManager: CartRepository,
    private val documentValidator: Validator,
    private val appMetricsTracker: AnalyticsTracker,
    override val dispatchersProvider: DispatchersProvider,
) : BaseViewModel() {
    /**
     * Single mutable source of state; the UI only sees the read-only view below.
     */
    private val _state: MutableStateFlow<InvoiceDocumentBottomSheetState> =
        MutableStateFlow(
            InvoiceDocumentBottomSheetState(),
        )
    val state: StateFlow<InvoiceDocumentBottomSheetState> = _state


    /**
     * Launches its own coroutine, so calling coroutines don't wait for it; it stores the document
     * together with the verdict and reports only invalid results.
     */
    private fun checkIsDocumentValid(document: String) =
        viewModelScope.launch {
            val isRequired = _state.value.isRequired
            val isValid = isDocumentValid(document, isRequired)
            _state.update { it.copy(invoiceDocument = document, isValid = isValid) }

            if (!isValid) {
                appMetricsTracker.trackEvent(
                    InvoiceDocumentChangeErrorShowed(
                        cart = cartManager.getCart(),
                        isRequired = _state.value.isRequired,
                    ),
                )
            }
        }

    private suspend fun isDocumentValid(
        document: String,
        isRequired: Boolean,
    ): Boolean {
        // Blank input fails here only when required: with isRequired false, an empty string still
        // goes to the validator, which decides.
        if (isRequired && document.isBlank()) return false

        return documentValidator.validate(document) is ValidationResult.Valid
    }

    fun cancelDocumentClick() =
        viewModelScope.launch {
            appMetricsTracker.trackEvent(
                InvoiceDocumentChangeCancelClicked(
                    cart = cartManager.getCart(),
                    isRequired = _state.value.isRequired,
                ),
            )
            _state.update { it.copy(event = triggered(InvoiceDocumentEvent.Close)) }
        }

    fun documentChanged(
        value: String,
        shouldCheck: Boolean,
    ) = viewModelScope.launch {
        // The text is stored even when shouldCheck is false, and in that case isValid keeps its
        // earlier value.
        _state.update { it.copy(invoiceDocument = value) }
        if (shouldCheck) {
            checkIsDocumentValid(value)
        }
    }

    fun init(isRequired: Boolean) =
        viewModelScope.launch {
            val document = cartManager.getCart().invoiceDocument.orEmpty()
            // Replaces the whole state rather than copying it, so any stale event and the old
            // validity are reset before the new check.
            _state.update {
                InvoiceDocumentBottomSheetState(
                    invoiceDocument = document,
                    isRequired = isRequired,
                )
            }
            checkIsDocumentValid(document)
            appMetricsTracker.trackEvent(
                InvoiceDocumentChangeOpened(
                    cart = cartManager.getCart(),
                    isRequired = isRequired,
                ),
            )
        }

    /**
     * Clears the pending event so the same Close is not handled again.
     */
    fun onConsumed() =
        viewModelScope.launch {
            _state.update { it.copy(event = consumed()) }
        }

    fun saveDocumentClick() =
        viewModelScope.launch {
            appMetricsTracker.trackEvent(
                InvoiceDocumentChangeConfirmClicked(
                    cart = cartManager.getCart(),
                    isRequired = _state.value.isRequired,
                ),
            )

            // Saves whatever text is in state at the moment of the click.
            val document = _state.value.invoiceDocument

            // Only the invoice document is changed; every other cart value keeps its default.
            cartManager.update(
                invoiceDocument = document,
            )
            // The sheet closes only after the cart update call returns.
            _state.update { it.copy(event = triggered(InvoiceDocumentEvent.Close)) }
        }
}
