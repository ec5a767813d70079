/*
 * Accepts trimmed text of up to 70 letters, digits and whitespace. Blank input passes unless
 * allowEmpty is false, in which case it gives EmptyPresence; text that is too long or holds any
 * other character gives InvalidPresence.
 */
package app.validation2

import app.state2.Presence
import app.state2.Stamped
import app.validation3.ValidationResult

class SpecialCharValidator(private val allowEmpty: Boolean = true) : Stamped {
    override suspend fun validate(input: String): ValidationResult {
        val sanitized = input.trim()
        return when {
            input.isBlank() && !allowEmpty -> ValidationResult.Error(Presence.EmptyPresence)
            input.isBlank() -> ValidationResult.Valid
            sanitized.length > 70 -> ValidationResult.Error(Presence.InvalidPresence)
            containsSpecialChars(sanitized) -> ValidationResult.Error(Presence.InvalidPresence)
            else -> ValidationResult.Valid
        }
    }

    /**
     * Punctuation such as "-" or "'" counts as special, so "Jo-Ann" fails.
     */
    private fun containsSpecialChars(input: String): Boolean {
        for (char in input) {
            if (!char.isLetterOrDigit() && !char.isWhitespace()) {
                return true
            }
        }
        return false
    }

}
