/*
 * Validates a CPF, masked or not, by stripping non-digits first. Blank input is Empty. The input
 * is valid only with exactly eleven digits that are not all the same and whose last two match the
 * computed check digits. Anything else is Invalid.
 */
package app.validation

import app.validation3.ValidationResult

class CpfValidator : CpfValidation {

    private fun hasCpfLength(input: String): Boolean = input.length == 11

    /**
     * Would throw on empty input, but && short-circuits it after the length check, so it only sees
     * eleven digits.
     */
    private fun isRepeatedDigits(input: String): Boolean = input.all { it == input[0] }

    private fun hasValidCheckDigits(input: String): Boolean {
        val cpfMain = input.take(9)
        val checkDigits = input.takeLast(2)
        return CpfCheckDigits.computeCheckDigits(cpfMain) == checkDigits
    }

    override suspend fun validate(input: String): ValidationResult {
        val unmaskedInput = input.mapNotNull { char ->
            char.takeIf { it.isDigit() }
        }.joinToString("")

        return when {
            // Blankness is checked on the raw input, so non-blank input with no digits, such as
            // "abc", is Invalid rather than Empty.
            input.isBlank() -> ValidationResult.Error(CpfFailure.Empty)
            hasCpfLength(unmaskedInput) && !isRepeatedDigits(unmaskedInput) && hasValidCheckDigits(unmaskedInput) -> ValidationResult.Valid
            else -> ValidationResult.Error(CpfFailure.Invalid)
        }
    }
}
