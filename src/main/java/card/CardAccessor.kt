package card

import app.state2.Bookmarked
import app.state2.CardCountry
import app.state2.Flagged
import app.state2.Labeled
import app.state2.Stamped
import app.state2.Tagged

/**
 * Exposes card state objects plus a suspending check of whether a Card is valid.
 */
internal interface CardAccessor {
	val flagged: Flagged

	val tagged: Tagged

	val cardCountry: CardCountry

	val bookmarked: Bookmarked

	val labeled: Labeled

	val stamped: Stamped

	suspend fun validateCard(card: Card): Boolean
}
