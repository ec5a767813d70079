/*
 * Declares a suspending check that turns a Card into a SaveCardResult.
 */
package card

import br.com.jalvirel.gastro.modules.card.adding.domain.SaveCardResult

interface CardChecker {
	suspend fun checkCard(card: Card): SaveCardResult
}
