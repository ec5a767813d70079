/*
 * Checks the order's invoice-document validator, built from the CPF and CNPJ validators, against
 * masked and unmasked numbers, a blank input and invalid ones. validate is a suspend function, so
 * each call runs under runBlocking.
 */
package br.com.jalvirel.gastro.modules.checkout.domain

import app.validation.CnpjValidator
import app.validation.CpfValidator
import app.validation3.ValidationResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The invoice document of an order: a CPF or a CNPJ, masked or not, or nothing. */
class OrderDocumentValidatorImplTest {

    // joined as CheckoutModule.provideOrderDocumentValidator joins it
    private val validator = OrderDocumentValidatorImpl(
        cpfDocumentValidator = CpfValidator(),
        cnpjDocumentValidator = CnpjValidator(),
    )

    private fun validate(input: String) = runBlocking { validator.validate(input) }

    @Test
    fun acceptsValidCpfAndCnpjMaskedOrNot() {
        assertEquals(ValidationResult.Valid, validate("529.982.247-25"))
        assertEquals(ValidationResult.Valid, validate("52998224725"))
        assertEquals(ValidationResult.Valid, validate("11.222.333/0001-81"))
    }

    @Test
    fun blankDocumentIsValid() {
        // Input made only of whitespace counts as no document, which an order allows.
        assertEquals(ValidationResult.Valid, validate("  "))
    }

    @Test
    fun rejectsWrongCheckDigitsRepeatedDigitsAndWrongLength() {
        val invalid = ValidationResult.Error(DocumentValidationError.Invalid)
        assertEquals(invalid, validate("529.982.247-24"))
        assertEquals(invalid, validate("11.222.333/0001-80"))
        assertEquals(invalid, validate("111.111.111-11"))
        // Ten digits is neither a CPF's 11 nor a CNPJ's 14, so the length alone rejects this
        // input.
        assertEquals(invalid, validate("5299822472"))
    }
}
