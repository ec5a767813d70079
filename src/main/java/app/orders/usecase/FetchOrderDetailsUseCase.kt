package app.orders.usecase

import br.com.jalvirel.gastro.modules.orders.domain.OrderResult

/**
 * Loads one order by id; with includeReview its review is fetched alongside.
 */
interface FetchOrderDetailsUseCase {
    suspend fun fetchDetails(
        id: String,
        includeReview: Boolean = true,
    ): OrderResult
}
