package br.com.jalvirel.gastro.modules.card.listing.ui

import listing.card.ListingCard

/**
 * What the card list body draws: the cards and the one marked as selected.
 */
internal data class CardListState(
    val cards: List<ListingCard>,
    val selectedCard: ListingCard? = null,
)
