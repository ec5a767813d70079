/*
 * Declares a suspending lookup that reports a CardAvailability for a card number string.
 */
package card

import br.com.jalvirel.gastro.modules.card.adding.domain.CardAvailability

interface CardNumberLookup {

	suspend fun lookupCard(number: String): CardAvailability
}
