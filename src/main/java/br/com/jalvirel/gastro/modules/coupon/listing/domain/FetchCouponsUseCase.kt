/*
 * Defines the contract for fetching a page of coupons, returned as a Flow of results. A result is
 * either a loaded page with its total and optional paging values, or a Failure with a reason. Each
 * reason exposes a code and a message with shared defaults.
 */
package br.com.jalvirel.gastro.modules.coupon.listing.domain

import br.com.jalvirel.gastro.modules.foundation.data.helper.api.ApiError
import kotlinx.coroutines.flow.Flow
import coupons.CouponItem

interface FetchCouponsUseCase {
    suspend fun fetchCoupons(
        from: Int,
        limit: Int,
        range: Int?,
        companyUuid: String?
    ): Flow<FetchResult>

    /**
     * Sealed, so a when over the results can be exhaustive without an else branch.
     */
    sealed interface FetchResult {
        data class CouponsLoaded(
            val coupons: List<CouponItem>,
            val total: Int,
            val page: Int?,
            val pageSize: Int?
        ) : FetchResult

        data class Failure(
            val reason: FailureReason
        ) : FetchResult
    }

    /**
     * message falls back to code, and code falls back to "unknown_error". So Generic reports
     * "unknown_error" for both, while CoordinateRequired uses "coordinate_required" for both.
     */
    sealed interface FailureReason {
        val message: String
            get() = code
        val code: String
            get() = "unknown_error"

        /**
         * Only message is overridden here, so an API failure still has the code "unknown_error".
         */
        data class Api(val apiError: ApiError) : FailureReason {
            override val message: String
                get() = apiError.toString()
        }

        object CoordinateRequired : FailureReason {
            private const val CODE = "coordinate_required"
            override val code: String
                get() = CODE
        }

        object NotFound : FailureReason {
            private const val CODE = "not_found"
            override val code: String
                get() = CODE
        }

        data class Generic(
            val throwable: Throwable
        ) : FailureReason
    }
}
