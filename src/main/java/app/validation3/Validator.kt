/*
 * Suspending check of a string input that returns a ValidationResult.
 */
package app.validation3

interface Validator {
    suspend fun validate(input: String): ValidationResult
}
