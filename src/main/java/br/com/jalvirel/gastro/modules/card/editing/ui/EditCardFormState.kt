/*
 * Holds the edit-card screen's immutable form values together with the name-validation and save
 * errors, and each change is made as a copy.
 */
package br.com.jalvirel.gastro.modules.card.editing.ui

import br.com.jalvirel.gastro.modules.card.editing.domain.UpdateCardError
import app.ui.validation.UiValidationError

data class EditCardFormState(
    val cardId: String = "",
    val maskedNumber: String = "",
    val cardName: String = "",
    val cardNameError: UiValidationError? = null,
    val error: UpdateCardError? = null,
    val isSaving: Boolean = false,
) {
    fun hasError(): Boolean =
        cardNameError != null || error != null

    fun isCardNameBlank(): Boolean =
        cardName.isBlank()

    /**
     * Computed once when an instance is built, so each copy recomputes it; a blank name or any
     * error makes it false.
     */
    val isValid: Boolean = !hasError() && !isCardNameBlank()

    companion object {
        val initial: EditCardFormState = EditCardFormState()
    }
}
