/*
 * Wires the card-adding feature: Retrofit turns the CardService interface into a working client,
 * six field validators are joined into one CardAccessor, and several mappers are handed out as
 * shared objects. That one service feeds both the BIN validation interactor and the
 * tokenize-and-save interactor. The save interactor also takes the validations interactor and the
 * card and DTO mappers. So those factories must run before createTokenizeAndSaveCardInteractor.
 * The module holds no state of its own.
 */
package app.di.providers

import app.card.CardDto
import app.card.CardService
import app.card2.CardPickerFactory
import app.card2.CreditCardPickerFactory
import app.error.ErrorMapper
import app.input.validation.InputValidationErrorMapper
import app.input.validation.UiValidationError
import mapper.Mapper
import app.network.ModulesRetrofit
import app.network.NetworkHelper
import app.payment.type.PaymentSummary
import app.remoteconfig.ConfigStore
import app.state2.Bookmarked
import app.state2.CardCountry
import app.state2.Flagged
import app.state2.Labeled
import app.state2.Stamped
import app.state2.Tagged
import app.validation3.ValidationError
import br.com.jalvirel.gastro.modules.card.adding.domain.AddCardValidationsInteractorImpl
import br.com.jalvirel.gastro.modules.card.adding.domain.CardBinValidationInteractorImpl
import br.com.jalvirel.gastro.modules.card.adding.domain.TokenizeAndSaveCardInteractorImpl
import br.com.jalvirel.gastro.modules.card.adding.ui.AddCardFormState
import br.com.jalvirel.gastro.modules.card.adding.ui.AddCardFormStateMapper
import card.Card
import card.CardAccessor
import card.CardChecker
import card.CardMapper
import card.CardNumberLookup
import card.RegisteredCardMapper
import card.tokenization.CardTokenizer
import card.tokenization.model.CreditCard

object CardAddingModule {

    /**
     * Retrofit builds the implementation from the interface's annotations. Calls then use the base
     * URL, client and converters of the Retrofit instance inside modulesRetrofit.
     */
    fun createCardAddingService(
        modulesRetrofit: ModulesRetrofit,
    ): CardService =
        modulesRetrofit.retrofit.create(CardService::class.java)

    /**
     * The six validators are passed positionally in this order. If the parameters are reordered,
     * the call must change with them.
     */
    fun createAddCardValidationsInteractor(
        cardNumberValidator: Bookmarked,
        cardExpirationValidator: Tagged,
        cardCvvValidator: CardCountry,
        cardHolderNameValidator: Flagged,
        cardHolderDocumentValidator: Labeled,
        cardNameValidator: Stamped
    ): CardAccessor =
        AddCardValidationsInteractorImpl(
            cardNumberValidator,
            cardExpirationValidator,
            cardCvvValidator,
            cardHolderNameValidator,
            cardHolderDocumentValidator,
            cardNameValidator
        )

    /**
     * Returns the CardMapper object itself, not a new instance, so every caller shares one
     * stateless mapper. The other mapper factories below work the same way.
     */
    fun createAddingCardToCreditCardMapper(): Mapper<Card, CreditCard> =
        CardMapper

    /**
     * Hands back the single CreditCardPickerFactory object rather than building a picker.
     */
    fun createCardBrandMapper(): CardPickerFactory =
        CreditCardPickerFactory

    /**
     * Give this the same CardService instance that createTokenizeAndSaveCardInteractor receives,
     * so BIN checks and card saving go through one client.
     */
    fun createCardBinValidationInteractor(
        cardAddingService: CardService
    ): CardNumberLookup =
        CardBinValidationInteractorImpl(cardAddingService)

    /**
     * Its output is passed as the dtoToRegisteredCard argument of
     * createTokenizeAndSaveCardInteractor.
     */
    fun createDtoToRegisteredCardMapper(): Mapper<CardDto, PaymentSummary> =
        RegisteredCardMapper

    /**
     * Turns the form's state into the Card that the card-to-CreditCard mapper consumes.
     */
    fun createAddCardFormStateMapper(): Mapper<AddCardFormState, Card> =
        AddCardFormStateMapper

    /**
     * Named arguments keep the eight dependencies matched correctly; two of the parameters are
     * mappers of different types.
     */
    fun createTokenizeAndSaveCardInteractor(
        networkHelper: NetworkHelper,
        apiHelper: ErrorMapper,
        tokenizeCardUseCase: CardTokenizer,
        addCardValidationsInteractor: CardAccessor,
        addingCardToCreditCard: Mapper<Card, CreditCard>,
        dtoToRegisteredCard: Mapper<CardDto, PaymentSummary>,
        cardAddingService: CardService,
        remoteConfigProvider: ConfigStore
    ): CardChecker =
        TokenizeAndSaveCardInteractorImpl(
            networkHelper = networkHelper,
            apiHelper = apiHelper,
            validationsInteractor = addCardValidationsInteractor,
            tokenizeCardUseCase = tokenizeCardUseCase,
            addingCardToCreditCard = addingCardToCreditCard,
            dtoToRegisteredCard = dtoToRegisteredCard,
            cardStoringService = cardAddingService,
            remoteConfigProvider = remoteConfigProvider,
        )

    /**
     * Maps a domain ValidationError to the UI error type with a shared object.
     */
    fun createCardResponseMapper(): Mapper<ValidationError, UiValidationError> =
        InputValidationErrorMapper
}
