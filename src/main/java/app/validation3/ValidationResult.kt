/*
 * Outcome of a validation: Valid, or Error with an optional cause.
 */
package app.validation3

sealed class ValidationResult {

    data class Error(
        val error: ValidationError? = null,
    ) : ValidationResult()

    data object Valid : ValidationResult()
}
