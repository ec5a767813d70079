package errors

import app.validation3.ValidationError

/**
 * Card validation failures that no field validator reports, such as a failed card BIN lookup.
 */
sealed class CardValidationError : ValidationError {
    data object UnexpectedError : CardValidationError()
}
