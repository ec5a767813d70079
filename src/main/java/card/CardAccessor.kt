/*
 * Declares a contract of six read-only state properties and a suspending validateCard that returns
 * a Boolean for a given Card.
 */
package card

import app.state2.Bookmarked
import app.state2.CardCountry
import app.state2.Flagged
import app.state2.Labeled
import app.state2.Stamped
import app.state2.Tagged

interface CardAccessor {
	val brand: Flagged

	val issuer: Tagged

	val country: CardCountry

	val address: Bookmarked

	val limits: Labeled

	val status: Stamped

	suspend fun validateCard(card: Card): Boolean
}
