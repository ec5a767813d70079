/*
 * Defines the product fetch contract as a flow of results. Each result is either a loaded product
 * menu or a failure that carries a reason. Each reason exposes a message that FailureMessages.of
 * computes from that reason.
 */
package br.com.jalvirel.gastro.modules.product.domain

import br.com.jalvirel.gastro.modules.foundation.data.helper.api.ApiError
import failure.FailureMessages
import kotlinx.coroutines.flow.Flow
import menu.ProductMenu

interface FetchProductUseCase {
    suspend fun fetchProduct(id: Int): Flow<FetchResult>

    sealed interface FetchResult {
        data class ProductLoaded(val product: ProductMenu) : FetchResult
        data class Failure(val reason: FailureReason) : FetchResult
    }

    sealed interface FailureReason {
        val message: String

        data class Api(val apiError: ApiError) : FailureReason {
            /**
             * description is computed once, from apiError's toString, when the reason is built.
             * message is recomputed on every access.
             */
            val description: String = apiError.toString()
            private val cause: Throwable = apiError

            override val message: String
                get() = FailureMessages.of(this)
        }

        data class Generic(val throwable: Throwable) : FailureReason {
            override val message: String
                get() = FailureMessages.of(this)
        }
    }
}
