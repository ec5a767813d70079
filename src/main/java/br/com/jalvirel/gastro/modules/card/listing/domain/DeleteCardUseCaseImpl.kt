/*
 * Deletes a card through the card API and treats a successful response as true. Every other
 * outcome, except cancellation, becomes a CardUseCaseException. Its cause is the ErrorMapper
 * result when connected, falling back to the raw error when that is null, or
 * NoInternetConnectionException when offline.
 */
package br.com.jalvirel.gastro.modules.card.listing.domain

import br.com.jalvirel.gastro.modules.foundation.data.helper.network.NoInternetConnectionException
import app.cards.CardApi
import app.network.NetworkHelper
import app.error.ErrorMapper
import app.purchases.PurchaseChecker
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

internal class DeleteCardUseCaseImpl(
    private val apiHelper: ErrorMapper,
    private val networkHelper: NetworkHelper,
    private val talsaTroService: CardApi
) : PurchaseChecker {

    /**
     * This never returns false; every failure path throws.
     */
    override suspend fun hasPurchase(id: String): Boolean =
        try {
            val response = talsaTroService.deleteCard(id = id)
            if (response.isSuccessful) {
                true
            } else {
                // Throwing here sends unsuccessful responses through the same error mapping as
                // transport failures.
                throw HttpException(response)
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            val exception = when {
                networkHelper.isConnected -> apiHelper.toApiError(error) ?: error
                else -> NoInternetConnectionException()
            }
            throw CardUseCaseException(exception)
        }
}
