package app.validation

import app.validation3.Validator

/**
 * CNPJ-specific Validator type that callers can depend on.
 */
interface CnpjValidation : Validator
