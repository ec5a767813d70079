/*
 * Provider functions that wire the card feature. A Retrofit-created CardApi feeds both the list
 * and delete use cases, and the list use case also receives the DTO mapper from provideCardMapper.
 * Mappers are returned as existing references rather than constructed per call.
 */
package talsatro.di

import app.cards.CardApi
import app.cards.CardDto
import app.cards.CardDtoMapper
import mapper.Mapper
import app.error.ErrorMapper
import app.network.ModulesRetrofit
import app.network.NetworkHelper
import app.payment.type.PaymentSummary
import app.purchases.PurchaseChecker
import app.purchases.PurchaseSource
import br.com.jalvirel.gastro.modules.card.listing.domain.CardListUseCaseImpl
import br.com.jalvirel.gastro.modules.card.listing.domain.DeleteCardUseCaseImpl
import listing.card.ListingCard
import listing.card.converter

object TalsaTroModule {

    fun provideDeleteCardUseCase(
        apiHelper: ErrorMapper,
        networkHelper: NetworkHelper,
        talsaTroService: CardApi
    ): PurchaseChecker = DeleteCardUseCaseImpl(apiHelper, networkHelper, talsaTroService)

    fun provideCardMapper(): Mapper<CardDto, PaymentSummary> = CardDtoMapper

    fun provideCardListUseCase(
        networkHelper: NetworkHelper,
        talsaTroService: CardApi, cardMapper: Mapper<CardDto, PaymentSummary>
    ): PurchaseSource =
        CardListUseCaseImpl(networkHelper, talsaTroService, cardMapper)

    /**
     * Retrofit builds the CardApi implementation from the interface's declarations, using the
     * Retrofit instance held by ModulesRetrofit.
     */
    fun provideTalsaTroService(modulesRetrofit: ModulesRetrofit): CardApi =
        modulesRetrofit.retrofit.create(CardApi::class.java)

    /**
     * Returns the existing converter, not a new instance.
     */
    fun provideCardDetailMapper(): Mapper<PaymentSummary, ListingCard> = converter
}
