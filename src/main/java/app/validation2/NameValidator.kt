/*
 * Accepts a full name: after trimming, it must be 4 to 70 characters long and split on single
 * spaces into at least two non-blank parts.
 */
package app.validation2

import app.state2.Flagged
import app.state2.Kind
import app.validation3.ValidationResult

class NameValidator : Flagged {
    override suspend fun validate(input: String): ValidationResult {
        val sanitized = input.trim()

        return when {
            input.isBlank() -> ValidationResult.Error(Kind.Regular)
            sanitized.length > 70 || sanitized.length < 4 -> ValidationResult.Error(Kind.Special)
            !hasTwoNameParts(sanitized) -> ValidationResult.Error(Kind.Special)
            else -> ValidationResult.Valid
        }
    }

    /**
     * Splitting on one space turns a double space into an empty part, so "Ana  Lima" fails.
     */
    private fun hasTwoNameParts(input: String): Boolean {
        val parts = input.split(" ")
        return parts.size >= 2 && parts.all { it.isNotBlank() }
    }
}
