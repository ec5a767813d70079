/*
 * Converts a CardDto into a RegisteredCardResult, returned as a PaymentSummary, replacing each
 * nullable field with a default.
 */
package card

import app.card.CardDto
import mapper.Mapper
import app.payment.type.PaymentSummary
import app.payment.type.PaymentType
import br.com.jalvirel.gastro.modules.card.adding.launcher.RegisteredCardResult

internal object RegisteredCardMapper: Mapper<CardDto, PaymentSummary> {
	override fun map(from: CardDto): PaymentSummary {
		// A missing number gives empty last digits, missing expiry parts give 0, and a missing
		// validateCvv gives true. A null name is built from the brand and the type joined by a
		// bullet.
		return RegisteredCardResult(
			id = from.id,
			lastFourDigits = from.number?.takeLast(4).orEmpty(),
			expirationMonth = from.expirationMonth ?: 0,
			expirationYear = from.expirationYear ?: 0,
			type = PaymentType.fromCode(from.type),
			brand = from.brand ?: "",
			name = from.name ?: "${from.brand.orEmpty()} • ${from.type}",
			validateCvv = from.validateCvv ?: true
		)
	}
}
