package card.tokenization.model

import json.JsonField

/**
 * Expiry month and year are plain Ints; no range is checked here.
 */
data class CreditCard(
    @JsonField("holder_name") val holderName: String,
    @JsonField("holder_document") val holderDocument: String,
    @JsonField("number") val number: String,
    @JsonField("cvv") val cvv: String,
    @JsonField("exp_month") val expirationMonth: Int,
    @JsonField("exp_year") val expirationYear: Int
)
