/*
 * Decides whether a card can be added by sending the first six characters of its number to the
 * card service and mapping the outcome to a CardAvailability.
 */
package br.com.jalvirel.gastro.modules.card.adding.domain

import app.card.CardService
import card.CardNumberLookup
import retrofit2.HttpException

class CardBinValidationInteractorImpl(
    private val cardAddingService: CardService,
) : CardNumberLookup {
    override suspend fun lookupCard(number: String): CardAvailability {
        return try {
            val cardBinResponse = cardAddingService.getCardBin(card = number.take(6))

            // A null isAvailable fails this comparison and becomes CardNotAvailable.
            if (cardBinResponse.isAvailable == true) {
                CardAvailability.CardAvailable(cardBinResponse.image)
            } else {
                CardAvailability.CardNotAvailable(cardBinResponse.image)
            }
        } catch (error: Throwable) {
            // Only an HTTP 404 maps to Unknown.
            if (error is HttpException && error.code() == 404) {
                return CardAvailability.Unknown
            }
            // Any other failure is treated as an available card
            CardAvailability.CardAvailable()
        }
    }
}
