/*
 * Extensions returning a copy of the form state with one field's error or value replaced, adding a
 * fresh FieldState when that field has no entry yet.
 */
package br.com.jalvirel.gastro.modules.card.adding.ui

import app.input.validation.UiValidationError

/**
 * An existing field keeps its value and only its error changes; the map sum replaces that key's
 * entry.
 */
fun AddCardFormState.withFieldError(
    field: AddCardFormState.CardField,
    error: UiValidationError?
) = copy(
    formFieldStates = formFieldStates + (field to (formFieldStates[field]?.copy(error = error)
        ?: AddCardFormState.FieldState(error = error)))
)

fun AddCardFormState.withFieldValue(field: AddCardFormState.CardField, value: String) = copy(
    formFieldStates = formFieldStates + (field to (formFieldStates[field]?.copy(value = value)
        ?: AddCardFormState.FieldState(value = value)))
)
