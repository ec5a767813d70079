package br.com.jalvirel.gastro.modules.card.listing.domain

/** Any failure of the card list use cases; [cause] is the network or API error behind it. */
class CardUseCaseException(cause: Throwable) : Exception(cause)
