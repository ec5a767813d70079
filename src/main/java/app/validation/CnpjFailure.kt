package app.validation

import app.validation3.ValidationError

/**
 * Separates blank CNPJ input from input that fails validation.
 */
sealed class CnpjFailure: ValidationError {
    data object Empty : CnpjFailure()
    data object Invalid : CnpjFailure()
}
