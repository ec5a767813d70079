/*
 * Converts a card response into a PaymentSummary, replacing absent fields with defaults.
 */
package app.card.remote

import mapper.Mapper
import app.payment.type.PaymentSummary
import app.payment.type.PaymentType
import br.com.jalvirel.gastro.modules.card.editing.launcher.RegisteredCardResult

internal object CardDtoMapper : Mapper<CardDto, PaymentSummary> {

    override fun map(from: CardDto): PaymentSummary = RegisteredCardResult(
        id = from.id,
        lastFourDigits = from.number?.takeLast(4).orEmpty(),
        expirationMonth = from.expirationMonth ?: 0,
        expirationYear = from.expirationYear ?: 0,
        type = PaymentType.fromCode(from.type),
        brand = from.brand.orEmpty(),
        name = from.name ?: "${from.brand.orEmpty()} • ${from.type}",
        validateCvv = from.validateCvv ?: true
    )
}
