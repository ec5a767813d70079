/*
 * Drives the edit-card form by replacing an immutable EditCardFormState in a StateFlow on each
 * input or load call, while one-off outcomes go out as events through a channel. Name changes
 * update the state at once but are validated only when editing finishes. Saving maps the current
 * state to CardInfo and passes it to the editor, then emits CardSaved on success or stores a
 * thrown UpdateCardError in the state.
 */
package br.com.jalvirel.gastro.modules.card.editing.ui

import app.analytics3.AnalyticsTracker
import br.com.jalvirel.gastro.modules.card.editing.domain.UpdateCardError
import br.com.jalvirel.gastro.modules.card.editing.domain.UpdateCardResult
import dispatchers.DispatchersProvider
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import mapper.Mapper
import app.payment.type.PaymentSummary
import app.ui.validation.UiValidationError
import app.card.update.CardEditor
import app.card.update.CardInfo
import app.validation3.ValidationError
import app.validation3.ValidationResult
import app.validation3.Validator
import app.transitions.BaseViewModel
import viewmodel.launch

class EditCardViewModel(
    private val appMetricsTracker: AnalyticsTracker,
    private val cardFormStateToEditingCard: Mapper<EditCardFormState, CardInfo>,
    private val validationErrorToUi: Mapper<ValidationError, UiValidationError>,
    private val updateCardInteractor: CardEditor,
    private val cardNameValidator: Validator,
    override val dispatchersProvider: DispatchersProvider,
) : BaseViewModel() {

    sealed class Event {
        class CardSaved(val card: PaymentSummary) : Event()
        object CancelRequest : Event()
    }

    private val formState = MutableStateFlow(EditCardFormState.initial)
    /**
     * As a rendezvous channel, send suspends until a collector of events receives, and each event
     * reaches only one collector.
     */
    private val eventChannel = Channel<Event>()
    val events = eventChannel.receiveAsFlow()

    val state: StateFlow<EditCardFormState>
        get() = formState

    private fun emitState(state: EditCardFormState) {
        formState
            .value = state
    }

    fun cancelRequest() {
        launch {
            eventChannel.send(Event.CancelRequest)
        }
    }

    fun resetForm() {
        // Clears only the save error, so any name validation error stays.
        emitState(formState.value.copy(error = null))
    }

    private suspend fun validateCardNameAndUpdateState(name: String) {
        // A non-Error result, or an Error carrying no error, yields null and so clears any earlier
        // name error.
        val cardNameValidationError = when (val cardNameValidationResult = cardNameValidator.validate(name)) {
            is ValidationResult.Error -> cardNameValidationResult.error?.let { validationErrorToUi.map(it) }
            else -> null
        }
        emitState(formState.value.copy(cardNameError = cardNameValidationError))
    }

    fun onCardNameChanged(name: String, finishedEditing: Boolean) {
        emitState(formState.value.copy(cardName = name))
        // Only finished edits are validated, so the name error from the last finished edit stays
        // in the state while typing goes on.
        if (finishedEditing) {
            launch {
                validateCardNameAndUpdateState(name)
            }
        }
    }

    fun loadCard(card: PaymentSummary) {
        emitState(
            formState
                .value
                .copy(
                    cardId = card.id,
                    maskedNumber = ("••••" + " " + card.lastFourDigits),
                    cardName = card.name,
                ),
        )
    }

    fun save() {
        launch {
            try {
                // Clearing the error first drops a stale failure before the new attempt starts.
                emitState(formState.value.copy(error = null, isSaving = true))
                // Mapped from the state just emitted, so the current card name is what gets sent.
                when (val result = updateCardInteractor.update(
                    cardFormStateToEditingCard.map(
                        formState.value,
                    ),
                )) {
                    is UpdateCardResult.Success ->
                        eventChannel.send(Event.CardSaved(result.card))
                    else -> {}
                }
            } catch (error: UpdateCardError) {
                emitState(formState.value.copy(error = error))
            }
            // Reached after either the result branch or the catch, so the saving flag is lowered
            // in both cases.
            emitState(formState.value.copy(isSaving = false))
        }
    }
}
