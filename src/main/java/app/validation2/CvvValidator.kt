/*
 * Checks a security code: blank input gives Outcome.Loading, and anything other than 3 or 4 digits
 * gives Outcome.Failure, so "12a" and "12345" fail while "123" passes.
 */
package app.validation2

import app.state2.CardCountry
import app.state2.Outcome
import app.validation3.ValidationResult

class CvvValidator : CardCountry {
    override suspend fun validate(input: String): ValidationResult {
        return when {
            input.isBlank() -> ValidationResult.Error(Outcome.Loading)
            (input.length !in 3..4) || !input.all { it.isDigit() } ->
                ValidationResult.Error(Outcome.Failure)

            else -> ValidationResult.Valid
        }
    }
}
