/*
 * Defines the contract for fetching a page of a campaign's products as a flow of results. A result
 * is either loaded campaign data with paging values or a Failure carrying a reason. Each reason
 * exposes a message and a code; some fixed codes are written here, and the other values come from
 * FetchFailureReasonDefaults.
 */
package br.com.jalvirel.gastro.modules.campaign.product.domain

import app.campaign.Campaign
import campaign.FetchFailureReasonDefaults
import br.com.jalvirel.gastro.modules.foundation.data.helper.api.ApiError
import kotlinx.coroutines.flow.Flow
import menu.Product

interface FetchProductsCampaignUseCase {

    interface FetchFailureReason {
        val message: String
        val code: String

        object NotFoundFailure : FetchFailureReason {
            override val message: String
                get() = FetchFailureReasonDefaults.message(this)
            override val code: String = "not_found"
        }

        /**
         * The message is the ApiError's string form, computed once at construction, while the code
         * is computed on each read.
         */
        data class Api(private val apiError: ApiError) : FetchFailureReason {
            override val message: String = apiError.toString()
            private val throwable: Throwable = apiError
            override val code: String
                get() = FetchFailureReasonDefaults.code(this)
        }

        data class Generic(private val throwable: Throwable) : FetchFailureReason {
            override val message: String
                get() = FetchFailureReasonDefaults.message(this)
            override val code: String
                get() = FetchFailureReasonDefaults.code(this)
        }

        object CoordinateRequiredFailure : FetchFailureReason {
            override val message: String
                get() = FetchFailureReasonDefaults.message(this)
            override val code: String = "coordinate_required"
        }
    }

    /**
     * Because FetchResult is sealed, a when over it needs only these two cases. FetchFailureReason
     * is not sealed, so other reasons can exist.
     */
    sealed interface FetchResult {
        data class ProductsCampaignLoaded(
            val campaign: Campaign,
            val products: List<Product>,
            val total: Int,
            val page: Int?,
            val pageSize: Int?
        ) : FetchResult

        data class Failure(val reason: FetchFailureReason) : FetchResult
    }

    /**
     * The default implementation treats from as an offset and limit as a page size, and it throws
     * when limit <= 0 or from < 0.
     */
    suspend operator fun invoke(id: String, from: Int, limit: Int, range: Int?): Flow<FetchResult>
}
