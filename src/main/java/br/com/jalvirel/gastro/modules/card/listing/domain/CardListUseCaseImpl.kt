/*
 * Loads cards from the card API and maps each DTO to a PaymentSummary. Failures other than
 * cancellation are wrapped in CardUseCaseException. The cause becomes
 * NoInternetConnectionException when networkHelper reports no connection at catch time.
 */
package br.com.jalvirel.gastro.modules.card.listing.domain

import br.com.jalvirel.gastro.modules.foundation.data.helper.network.NoInternetConnectionException
import app.cards.CardApi
import app.cards.CardDto
import app.network.NetworkHelper
import mapper.Mapper
import app.payment.type.PaymentSummary
import app.purchases.PurchaseSource
import kotlin.coroutines.cancellation.CancellationException

internal class CardListUseCaseImpl(
    private val networkHelper: NetworkHelper,
    private val talsaTroService: CardApi,
    private val cardMapper: Mapper<CardDto, PaymentSummary>
) : PurchaseSource {

    override suspend fun loadPurchases(): List<PaymentSummary> =
        try {
            talsaTroService.getCards().map { cardMapper.map(it) }
        } catch (error: CancellationException) {
            // Cancellation is rethrown unwrapped so the coroutine still stops; the Throwable catch
            // below would otherwise wrap it.
            throw error
        } catch (error: Throwable) {
            val exception = when {
                !networkHelper.isConnected -> NoInternetConnectionException()
                else -> error
            }
            throw CardUseCaseException(exception)
        }
}
