/*
 * Converts a CreditCard into a map of holder, number, CVV and expiry fields under snake_case keys.
 */
package payment

import card.tokenization.model.CreditCard

fun CreditCard.toCardMap(): Map<String, Any?> = mapOf(
    "holder_name" to holderName,
    "holder_document" to holderDocument,
    "number" to number,
    "cvv" to cvv,
    "exp_month" to expirationMonth,
    "exp_year" to expirationYear,
)
