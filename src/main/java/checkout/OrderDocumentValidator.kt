package checkout

import app.validation3.Validator

/**
 * Validates the document (CPF or CNPJ) printed on an order's invoice.
 */
interface OrderDocumentValidator : Validator
