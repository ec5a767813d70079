/*
 * Drives a card-adding form. The whole form lives in one state flow: field values update as the
 * user types, and each field is validated once its editing finishes. For the card number, an
 * optional lookup also picks the card image. Saving maps the state to a Card and asks the checker,
 * which either emits a CardAdded event or stores an error in the state. Outcomes that end the form
 * go through a channel instead of the state, and user steps are reported to the analytics tracker.
 */
package br.com.jalvirel.gastro.modules.card.adding.ui

import app.analytics3.AnalyticsTracker
import br.com.jalvirel.gastro.modules.card.adding.domain.CardAvailability
import br.com.jalvirel.gastro.modules.card.adding.domain.SaveCardError
import br.com.jalvirel.gastro.modules.card.adding.domain.SaveCardResult
import card.Card
import card.CardAccessor
import card.CardChecker
import card.CardNumberLookup
import app.card.event.CardAddFormOpened
import app.card.event.CardFormCloseClicked
import app.card.event.CardFormErrorShowed
import app.card.event.CardFormSaveClicked
import app.card.event.CardFormSaved
import app.card.event.CardFormValidationErrorShowed
import dispatchers.DispatchersProvider
import errors.CardValidationError
import app.input.validation.UiValidationError
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import mapper.Mapper
import app.payment.type.PaymentSummary
import app.transitions.BaseViewModel
import viewmodel.launch
import viewmodel.launchSafely
import app.common.util.removeNullValues
import app.validation3.ValidationError
import app.validation3.ValidationResult
import app.validation3.Validator

/**
 * cardBinValidationInteractor may be null, in which case validateCardBin gets a null result and
 * handles it like an unexpected lookup failure.
 */
class AddCardViewModel(
    private val appMetricsTracker: AnalyticsTracker,
    private val cardFormStateToAddingCard: Mapper<AddCardFormState, Card>,
    private val validationErrorToUi: Mapper<ValidationError, UiValidationError>,
    private val addCardValidationsInteractor: CardAccessor,
    private val saveCardInteractor: CardChecker,
    private val cardBinValidationInteractor: CardNumberLookup?,
    override val dispatchersProvider: DispatchersProvider
) : BaseViewModel() {

    /**
     * Outcomes that end the form; each is sent once through the event channel rather than kept in
     * state.
     */
    sealed class AddCardEvent {
        data object AddCardCanceled : AddCardEvent()
        class CardAdded(val card: PaymentSummary) : AddCardEvent()
    }


    /**
     * Every method reads and replaces this single value. Its empty initial value is also what
     * isDefaultState compares against.
     */
    private val formState = MutableStateFlow(AddCardFormState.empty)
    val state: StateFlow<AddCardFormState> get() = formState

    /**
     * Created with the default capacity, so send suspends until a collector takes the item.
     * receiveAsFlow hands each event to only one collector.
     */
    private val eventChannel = Channel<AddCardEvent>()
    val events: Flow<AddCardEvent> = eventChannel.receiveAsFlow()

    private fun isCardBinValidationOn(): Boolean {
        return formState.value.cardBinValidationEnabled
    }

    private fun isDefaultState(): Boolean {
        return formState.value == AddCardFormState.empty
    }

    /**
     * Fields other than the card number only store the value while typing. Validation waits for
     * finishedEditing.
     */
    fun onFieldChanged(field: AddCardFormState.CardField, value: String, finishedEditing: Boolean) {
        if (field == AddCardFormState.CardField.CARD_NUMBER) {
            updateCardNumber(value, finishedEditing)
            return
        }

        formState.update { current ->
            current.withFieldValue(field, value)
        }

        if (!finishedEditing) return
        val validator = field.validatorFor()

        launch {
            val validationResult = validator.validate(value)
            // Only an Error result yields a UI error. A valid result gives null, which clears any
            // earlier error on the field.
            val error = (validationResult as? ValidationResult.Error)?.error?.let {
                validationErrorToUi.map(it)
            }
            formState.update {
                formState.value.withFieldError(field, error)
            }
            if (error != null) {
                appMetricsTracker.trackEvent(CardFormValidationErrorShowed(field.key))
            }
        }
    }

    /**
     * The opened event is tracked only while the state still equals the empty default, so a form
     * with any value, error or changed flag does not count as a new opening.
     */
    fun onOpened(shouldValidateCardBin: Boolean) {
        if (isDefaultState()) {
            appMetricsTracker.trackEvent(CardAddFormOpened)
        }
        updateState(
            formState.value.copy(cardBinValidationEnabled = shouldValidateCardBin)
        )
    }

    fun save() {
        launch {
            try {
                appMetricsTracker.trackEvent(CardFormSaveClicked)
                // Clears the previous error and marks saving before mapping, so no stale error
                // shows during the check.
                updateState(formState.value.copy(error = null, isSaving = true))
                val cardToSave = cardFormStateToAddingCard.map(formState.value)
                when (val saveResult = saveCardInteractor.checkCard(cardToSave)) {
                    is SaveCardResult.Success -> {
                        appMetricsTracker.trackEvent(CardFormSaved)
                        eventChannel.send(AddCardEvent.CardAdded(saveResult.card))
                    }
                    // A failed check without an exception becomes a generic error in state. No
                    // event is sent, so the form stays open.
                    SaveCardResult.CardValidationsFailed -> {
                        updateState(formState.value.copy(error = SaveCardError.Generic()))
                    }
                }
            } catch (e: SaveCardError) {
                updateState(formState.value.copy(error = e))
            }
            // Runs after both result branches and after a caught SaveCardError, so isSaving
            // returns to false in those cases.
            updateState(formState.value.copy(isSaving = false))
        }
    }

    /**
     * Reports which fields hold an error and which do not, then asks the screen to close. For
     * example, three field states with an error only on CVV give errorFields = {CVV key} and
     * successFields = the other two keys.
     */
    fun close() {
        val formFields = formState.value.formFieldStates
            .mapKeys { (cardField) -> cardField.key }
            .mapValues { (_, fieldState) -> fieldState.error }
        // removeNullValues drops fields whose error is null, so these keys are the fields that
        // have an error, and they feed errorFields.
        val completedFields = formFields.removeNullValues().keys
        appMetricsTracker.trackEvent(
            CardFormCloseClicked(
                errorFields = completedFields,
                successFields = formFields.keys - completedFields,
            ),
        )
        // Runs in a coroutine because send on this channel suspends until the event is collected.
        launch {
            eventChannel.send(AddCardEvent.AddCardCanceled)
        }
    }

    fun clearError() {
        updateState(formState.value.copy(error = null))
    }

    fun onErrorShown(message: String) {
        appMetricsTracker.trackEvent(CardFormErrorShowed(message = message))
    }

    private fun updateCardNumber(value: String, isFinished: Boolean) {
        formState.update { current ->
            val newFormState = current
                .withFieldValue(AddCardFormState.CardField.CARD_NUMBER, value)
            // While typing with bin validation on, the card image goes back to its default
            val cardBinState = when {
                isFinished || !isCardBinValidationOn() -> formState.value.cardBinState
                else -> CardImageState.Default
            }
            newFormState.copy(cardBinState = cardBinState)
        }
        // Validation and the lookup run only once editing finishes, never on each keystroke.
        if (!isFinished) return
        launch {
            val validationResult = addCardValidationsInteractor.address.validate(value)
            val error = (validationResult as? ValidationResult.Error)?.error?.let {
                validationErrorToUi.map(it)
            }
            formState.update { current ->
                current.withFieldError(AddCardFormState.CardField.CARD_NUMBER, error)
            }
            if (error != null) {
                appMetricsTracker.trackEvent(
                    CardFormValidationErrorShowed(AddCardFormState.CardField.CARD_NUMBER.key),
                )
            }
            // The lookup needs both a Valid result and the flag set by onOpened. An invalid number
            // keeps its field error and leaves the image as it was.
            val isValidationSuccess = validationResult is ValidationResult.Valid
            if (isValidationSuccess && isCardBinValidationOn()) {
                validateCardBin(value)
            }
        }
    }

    /**
     * Shows a Validating image while the lookup runs, then shows a Loaded or Fallback image built
     * from the returned URL.
     */
    private fun validateCardBin(formFieldState: String) {
        launchSafely {
            formState.update {
                it.copy(
                    cardBinState = CardImageState.Validating,
                )
            }

            val cardBinResult = cardBinValidationInteractor?.lookupCard(formFieldState)
            when (cardBinResult) {
                is CardAvailability.CardAvailable -> formState.update {
                    it.copy(cardBinState = CardImageState.Loaded(cardBinResult.imageUrl))
                }
                is CardAvailability.CardNotAvailable -> formState.update {
                    it.copy(cardBinState = CardImageState.Fallback(cardBinResult.imageUrl))
                }
                else -> {
                    // Any other result, including null when no lookup interactor was given, puts
                    // the mapped UnexpectedError on the card number field and resets the image to
                    // Default.
                    val validationError = validationErrorToUi.map(CardValidationError.UnexpectedError)
                    formState.update {
                        it.withFieldError(AddCardFormState.CardField.CARD_NUMBER, validationError)
                            .copy(cardBinState = CardImageState.Default)
                    }
                }
            }
        }
    }

    /**
     * Replaces the whole state with a value the caller built, usually by copying formState.value.
     */
    private fun updateState(state: AddCardFormState) {
        formState.update { state }
    }

    /**
     * The when covers every CardField, so adding a field needs a branch here. The card number uses
     * the same address validator as updateCardNumber.
     */
    private fun AddCardFormState.CardField.validatorFor(): Validator {
        return when (this) {
            AddCardFormState.CardField.CARD_NUMBER -> addCardValidationsInteractor.address
            AddCardFormState.CardField.CARD_NAME -> addCardValidationsInteractor.status
            AddCardFormState.CardField.CVV -> addCardValidationsInteractor.country
            AddCardFormState.CardField.HOLDER_NAME -> addCardValidationsInteractor.brand
            AddCardFormState.CardField.HOLDER_DOCUMENT -> addCardValidationsInteractor.limits
            AddCardFormState.CardField.EXPIRATION_DATE -> addCardValidationsInteractor.issuer
        }
    }
}
