/*
 * Immutable state for the card list screen, holding the cards, the selection, the error and fetch
 * and delete progress, with flags derived from them for emptiness and loading.
 */
package br.com.jalvirel.gastro.modules.card.listing.ui

import br.com.jalvirel.gastro.modules.card.listing.domain.CardUseCaseException
import listing.card.ListingCard

internal data class TalsaTroState(
    val cards: List<ListingCard> = emptyList(),

    val selectedCard: ListingCard? = null,
    val error: CardUseCaseException? = null,

    val isFetchingCards: Boolean = false,
    val underDeletionCard: ListingCard? = null,
    val isDeletingCard: Boolean = false,
) {

    companion object {
        fun empty() = EMPTY

        /**
         * The starting state already counts as fetching, so isLoading is true before the first
         * load finishes.
         */
        private val EMPTY = TalsaTroState(isFetchingCards = true)
    }

    val hasCards: Boolean
        get() = cards.isNotEmpty()

    val isLoading: Boolean
        get() = isFetchingCards or isDeletingCard
}
