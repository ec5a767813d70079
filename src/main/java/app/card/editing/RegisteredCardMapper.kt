package app.card.editing

import mapper.Mapper
import app.payment.type.PaymentSummary
import br.com.jalvirel.gastro.modules.card.editing.launcher.RegisteredCardResult

/**
 * Copies every field unchanged except name. For example, brand 1234, type VISA and name "1234 •
 * VISA" give an empty name.
 */
object RegisteredCardMapper : Mapper<PaymentSummary, RegisteredCardResult> {
    override fun map(from: PaymentSummary): RegisteredCardResult {
        return from.run {
            RegisteredCardResult(
                id = id,
                lastFourDigits = lastFourDigits,
                expirationMonth = expirationMonth,
                expirationYear = expirationYear,
                type = type,
                brand = brand,
                // A name equal to the generated "brand • type" label counts as no name.
                name = name.takeIf { it != "${brand} • ${type}" } ?: "",
                validateCvv = validateCvv
            )
        }
    }
}
