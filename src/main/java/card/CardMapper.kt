/*
 * Copies a Card's holder, number and CVV fields into a tokenization CreditCard, turning the text
 * expiry into a numeric month and two-digit year.
 */
package card

import mapper.Mapper
import card.tokenization.model.CreditCard

internal object CardMapper: Mapper<Card, CreditCard> {
	override fun map(from: Card): CreditCard {
		return CreditCard(
			holderName = from.holderName,
			holderDocument = from.holderDocument,
			number = from.cardNumber,
			cvv = from.cvv,
			expirationMonth = from.getExpirationMonth(),
			expirationYear = from.getExpirationYear()
		)
	}
}
