/*
 * Sends a card update to the remote API and turns the outcome into either a Success result or a
 * thrown UpdateCardError. The card's number is sent as the DTO's name, and the response is mapped
 * to a PaymentSummary. Failures are never returned as a result; every caught Throwable is rethrown
 * as an UpdateCardError, so callers must catch it.
 */
package br.com.jalvirel.gastro.modules.card.editing.domain

import br.com.jalvirel.gastro.modules.foundation.data.helper.network.NoInternetConnectionException
import app.error.ErrorMapper
import mapper.Mapper
import app.network.NetworkHelper
import app.payment.type.PaymentSummary
import app.card.remote.CardApi
import app.card.remote.CardDto
import app.card.remote.UpdateCardDto
import app.card.update.CardEditor
import app.card.update.CardInfo

class UpdateCardInteractorImpl constructor(
    private val networkHelper: NetworkHelper,
    private val apiHelper: ErrorMapper,
    private val dtoToRegisteredCard: Mapper<CardDto, PaymentSummary>,
    private val welroLorService: CardApi,
) : CardEditor {

    override suspend fun update(card: CardInfo): UpdateCardResult {
        return try {
            val response = welroLorService.updateCard(
                id = card.id,
                card = UpdateCardDto(name = card.number)
            )
            UpdateCardResult.Success(card = dtoToRegisteredCard.map(response))
        } catch (cause: Throwable) {
            // An API error wins; otherwise report a missing connection before the raw cause.
            apiHelper.toApiError(cause)?.also {
                throw UpdateCardError.Failure(cause = it)
            }

            // Connectivity is checked only after the call failed and the mapper found no API
            // error; a lost connection then replaces the original cause.
            if (!networkHelper.isConnected) {
                throw UpdateCardError.Generic(cause = NoInternetConnectionException())
            }

            throw UpdateCardError.Generic(cause = cause)
        }
    }
}
