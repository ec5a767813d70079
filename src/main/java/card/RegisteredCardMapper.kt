package card

import app.card.CardDto
import mapper.Mapper
import app.payment.type.PaymentSummary
import app.payment.type.PaymentType
import br.com.jalvirel.gastro.modules.card.adding.launcher.RegisteredCardResult

internal object RegisteredCardMapper: Mapper<CardDto, PaymentSummary> {
	override fun map(from: CardDto): PaymentSummary {
		// Null fields get defaults: 0 for expiry, an empty flag name, and active when validateCvv
		// is absent. The nickname falls back to brand and type.
		return RegisteredCardResult(
			id = from.id,
			lastDigits = from.number?.takeLast(4).orEmpty(),
			expMonth = from.expirationMonth ?: 0,
			expYear = from.expirationYear ?: 0,
			type = PaymentType.fromValue(from.type),
			flagName = from.brand ?: "",
			nickName = from.name ?: "${from.brand} • ${from.type}",
			isActive = from.validateCvv ?: true
		)
	}
}
