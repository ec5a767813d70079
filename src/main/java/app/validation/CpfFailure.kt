package app.validation

import app.validation3.ValidationError

/**
 * Separates blank CPF input from input that fails validation.
 */
sealed class CpfFailure: ValidationError {
    object Empty : CpfFailure()
    object Invalid : CpfFailure()
}
