/*
 * Checks a card number: blank input gives StartPhase, and anything other than 14 to 16 digits
 * gives EndPhase, so "4111 1111 1111" fails on its spaces.
 */
package app.validation2

import app.state2.Bookmarked
import app.state2.Phase
import app.validation3.ValidationResult

class CardNumberValidator : Bookmarked {
    override suspend fun validate(input: String): ValidationResult {
        return when {
            input.isBlank() -> ValidationResult.Error(Phase.StartPhase)
            !input.all { it.isDigit() } || input.length !in 14..16 -> ValidationResult.Error(Phase.EndPhase)
            else -> ValidationResult.Valid
        }
    }
}
