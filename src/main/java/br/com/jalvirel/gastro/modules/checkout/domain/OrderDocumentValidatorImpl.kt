/*
 * Validates an order document by trying the CPF validator and then the CNPJ validator, and accepts
 * the input if either returns Valid. Blank input passes without calling either one. When both
 * fail, their own errors are dropped and DocumentValidationError.Invalid is returned.
 */
package br.com.jalvirel.gastro.modules.checkout.domain

import checkout.OrderDocumentValidator
import app.validation.CnpjValidation
import app.validation.CpfValidation
import app.validation3.ValidationResult

class OrderDocumentValidatorImpl(
    private val cpfDocumentValidator: CpfValidation,
    private val cnpjDocumentValidator: CnpjValidation,
) : OrderDocumentValidator {
    override suspend fun validate(input: String): ValidationResult {
        // A blank document is treated as valid
        if (input.isBlank()) return ValidationResult.Valid

        val cpfResult = cpfDocumentValidator.validate(input = input)

        if (cpfResult is ValidationResult.Valid) {
            return ValidationResult.Valid
        }

        // Reached only after the CPF check fails, so a valid CPF never goes through CNPJ
        // validation.
        val cnpjResult = cnpjDocumentValidator.validate(input = input)

        if (cnpjResult is ValidationResult.Valid) {
            return ValidationResult.Valid
        }

        // Neither the CPF nor the CNPJ validation passed
        return ValidationResult.Error(
            error = DocumentValidationError.Invalid,
        )
    }
}
