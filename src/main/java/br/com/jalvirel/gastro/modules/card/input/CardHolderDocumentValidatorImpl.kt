/*
 * Checks a card holder document string: blank input gives a Primary error, input accepted by
 * either the CPF or the CNPJ validator is valid, and anything else gives a Secondary error.
 */
package br.com.jalvirel.gastro.modules.card.input

import app.state2.Labeled
import app.state2.Mode
import app.validation.CnpjValidation
import app.validation.CpfValidation
import app.validation3.ValidationResult

internal class CardHolderDocumentValidatorImpl(
    private val cpfDocumentValidator: CpfValidation,
    private val cnpjDocumentValidator: CnpjValidation
) : Labeled {
    override suspend fun validate(input: String): ValidationResult {
        return when {
            input.isBlank() -> ValidationResult.Error(Mode.Primary)
            // CPF is tried first, so the CNPJ validator runs only when CPF rejects the input.
            cpfDocumentValidator.validate(input) is ValidationResult.Valid -> ValidationResult.Valid
            cnpjDocumentValidator.validate(input) is ValidationResult.Valid -> ValidationResult.Valid
            else -> ValidationResult.Error(Mode.Secondary)
        }
    }
}
