/*
 * Models whether a card is available, with an optional image URL in the two known states.
 */
package br.com.jalvirel.gastro.modules.card.adding.domain

sealed class CardAvailability {
  data class CardAvailable(val imageUrl: String? = null) : CardAvailability()

  data class CardNotAvailable(val imageUrl: String? = null) : CardAvailability()

  object Unknown : CardAvailability()
}
