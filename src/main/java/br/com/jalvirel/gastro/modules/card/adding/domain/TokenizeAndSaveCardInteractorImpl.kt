/*
 * Validates a card, tokenizes it, stores it through CardService and maps the stored result to a
 * PaymentSummary. A remote flag chooses between tokenizing at one gateway and at every gateway. An
 * invalid card is returned as a result, while every error raised during tokenizing or storing is
 * rethrown as a SaveCardError.
 */
package br.com.jalvirel.gastro.modules.card.adding.domain

import app.card.CardDto
import app.card.CardService
import app.card.RemoteCardToken
import app.card.StoreCardDto
import app.payment.type.PaymentSummary
import app.remoteconfig.ConfigStore
import app.remoteconfig.toBooleanConfig
import br.com.jalvirel.gastro.modules.card.tokenization.domain.model.TokenizeError
import br.com.jalvirel.gastro.modules.foundation.data.helper.network.NoInternetConnectionException
import card.Card
import card.CardAccessor
import card.CardChecker
import card.tokenization.CardTokenizer
import card.tokenization.model.CreditCard
import mapper.Mapper
import app.error.ErrorMapper
import app.network.NetworkHelper

class TokenizeAndSaveCardInteractorImpl(
    private val networkHelper: NetworkHelper,
    private val apiHelper: ErrorMapper,
    private val validationsInteractor: CardAccessor,
    private val tokenizeCardUseCase: CardTokenizer,
    private val addingCardToCreditCard: Mapper<Card, CreditCard>,
    private val dtoToRegisteredCard: Mapper<CardDto, PaymentSummary>,
    private val cardStoringService: CardService,
    private val remoteConfigProvider: ConfigStore,
) : CardChecker {

    /**
     * Read from remote config on every access, so a flag change takes effect on the next checkCard
     * call.
     */
    private val isMultipleGatewayTokenizationEnabled: Boolean
        get() = remoteConfigProvider.toBooleanConfig().getBoolean("is_multiple_gateway_tokenization_enabled")


    override suspend fun checkCard(card: Card): SaveCardResult {
        // Validation runs before any tokenization or network call, and a rejected card is returned
        // rather than thrown.
        if (!validationsInteractor.validateCard(card)) {
            return SaveCardResult.CardValidationsFailed
        }

        return try {
            // With the remote flag on, the card is tokenized at every gateway instead of a single one
            val cardToSend = if (isMultipleGatewayTokenizationEnabled) {
                tokenizeCardUseCase.tokenizeAll(addingCardToCreditCard.map(card)).map { gateway ->
                    RemoteCardToken(gateway.token, gateway.gateway)
                }.let {
                    StoreCardDto(tokens = it, name = card.cardName)
                }
            } else {
               StoreCardDto(
                   token = tokenizeCardUseCase.tokenize(addingCardToCreditCard.map(card)).token,
                   name = card.cardName
               )
            }


            // Shadows the card parameter, so from here on card means the stored PaymentSummary.
            val card = cardStoringService.addCard(card = cardToSend).let(
                dtoToRegisteredCard::map
            )

            SaveCardResult.Success(
                card = card
            )
        } catch (e: Throwable) {
            // Errors are sorted in a fixed order: tokenizer errors first, then errors the
            // ErrorMapper recognizes, then a connectivity check, and anything left is wrapped
            // unchanged. For example, an exception the mapper returns null for, raised while
            // offline, becomes Generic(NoInternetConnectionException).
            throw when {
                e is TokenizeError -> SaveCardError.TokenizationFailure(e)

                else -> apiHelper.toApiError(e)?.let { SaveCardError.SaveFailure(it) } ?: if (!networkHelper.isConnected) {
                    SaveCardError.Generic(NoInternetConnectionException())
                } else {
                    SaveCardError.Generic(e)
                }
            }
        }
    }
}
