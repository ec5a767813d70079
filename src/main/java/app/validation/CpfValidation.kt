package app.validation

import app.validation3.Validator

/**
 * CPF-specific Validator type that callers can depend on.
 */
interface CpfValidation : Validator
