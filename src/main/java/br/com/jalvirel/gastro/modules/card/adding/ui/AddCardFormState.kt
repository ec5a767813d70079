/*
 * Holds an immutable snapshot of the add-card form: six text fields, each with an optional
 * validation error, plus the saving flag, a save error and the card BIN image state. Validity is
 * computed once when an instance is built, so any change needs a new instance, such as one from
 * copy(), which recomputes it.
 */
package br.com.jalvirel.gastro.modules.card.adding.ui

import br.com.jalvirel.gastro.modules.card.adding.domain.SaveCardError
import app.input.validation.UiValidationError

data class AddCardFormState(
    val error: SaveCardError? = null,
    val isSaving: Boolean = false,
    val cardBinState: CardImageState = CardImageState.Default,
    val cardBinValidationEnabled: Boolean = false,
    val formFieldStates: Map<CardField, FieldState> = getDefaultFields()
) {

    /**
     * Example: with every field empty this is false even with no errors; with number "4111", no
     * errors, BIN validation enabled and state Default, it stays false until the state is Loaded.
     */
    val isValid: Boolean = !hasFieldErrors() && !isAllFieldsEmpty() && isCardBinValid

    /**
     * Secondary constructor that maps individual field values to the formFieldStates structure.
     */
    constructor(
        number: String,
        expirationDate: String = "",
        cvv: String = "",
        holderName: String = "",
        holderDocument: String = "",
        cardName: String = "",
        error: SaveCardError? = null,
        isSaving: Boolean = false,
        cardBinState: CardImageState = CardImageState.Default,
        cardBinValidationEnabled: Boolean = false
    ) : this(
        error = error,
        isSaving = isSaving,
        cardBinState = cardBinState,
        cardBinValidationEnabled = cardBinValidationEnabled,
        formFieldStates = mapOf(
            CardField.CARD_NUMBER to FieldState(value = number),
            CardField.EXPIRATION_DATE to FieldState(value = expirationDate),
            CardField.CVV to FieldState(value = cvv),
            CardField.HOLDER_NAME to FieldState(value = holderName),
            CardField.HOLDER_DOCUMENT to FieldState(value = holderDocument),
            CardField.CARD_NAME to FieldState(value = cardName)
        )
    )

    // The card BIN only counts as valid once loaded, when BIN validation is enabled
    private val isCardBinValid: Boolean
        get() = !cardBinValidationEnabled || cardBinState is CardImageState.Loaded

    private fun isAllFieldsEmpty(): Boolean {
        // Also true for an empty map, since all() holds when there are no entries.
        return formFieldStates.all { (_, state) -> state.value.isEmpty() }
    }

    private fun hasFieldErrors(): Boolean {
        return formFieldStates.any { (_, state) -> state.error != null }
    }

    /**
     * A map given to the primary constructor may lack a field; a missing one reads as an empty
     * value with no error.
     */
    fun getFieldState(field: CardField): FieldState = formFieldStates[field] ?: FieldState()

    enum class CardField(val key: String) {
        CARD_NUMBER("card"),
        EXPIRATION_DATE("date"),
        CVV("cvv"),
        HOLDER_NAME("name"),
        HOLDER_DOCUMENT("cpf"),
        CARD_NAME("nickName")
    }

    companion object Defaults {
        /**
         * Starts with all six fields empty, so its isValid is false.
         */
        val empty: AddCardFormState = AddCardFormState()

        /**
         * Each call builds a new map with one empty FieldState for each CardField entry.
         */
        private fun getDefaultFields(): Map<CardField, FieldState> = CardField.entries
            .associateWith { FieldState() }
    }

    data class FieldState(
        val value: String = "",
        val error: UiValidationError? = null
    )
}
