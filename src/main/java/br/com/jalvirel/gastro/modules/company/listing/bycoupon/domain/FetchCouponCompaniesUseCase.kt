/*
 * Defines the contract for fetching a coupon's companies by offset, limit and optional range as a
 * flow of results. Outcomes form a sealed FetchResult, which is either loaded data or a Failure
 * carrying a sealed CouponFetchError, so callers can branch exhaustively with when.
 */
package br.com.jalvirel.gastro.modules.company.listing.bycoupon.domain

import br.com.jalvirel.gastro.modules.foundation.data.helper.api.ApiError
import coupons.CouponCompany
import coupons.CouponItem
import failure.describe
import kotlinx.coroutines.flow.Flow

interface FetchCouponCompaniesUseCase {

    suspend fun fetchCompanies(
        id: String,
        from: Int,
        limit: Int,
        range: Int?,
    ): Flow<FetchResult>

    sealed interface FetchResult {
        data class Failure(val reason: CouponFetchError) : FetchResult

        // The paging fields are private but, being constructor properties, still take part in
        // equals, hashCode, toString and copy.
        data class CompaniesLoaded(
            val coupon: CouponItem,
            val companies: List<CouponCompany>,
            private val total: Int,
            private val page: Int?,
            private val pageSize: Int?,
        ) : FetchResult
    }

    sealed interface CouponFetchError {
        object CoordinateRequiredError : CouponFetchError {
            private val code: String = "coordinate_required"
            override val description: String
                get() = describe(this)
        }

        object NotFoundError : CouponFetchError {
            private val code: String = "not_found"
            override val description: String
                get() = describe(this)
        }

        /**
         * ApiError is stored in a Throwable field, so the wrapped value is itself an exception.
         * Its string form becomes the description.
         */
        data class Api(private val apiError: ApiError) : CouponFetchError {
            override val description: String = apiError.toString()
            private val throwable: Throwable = apiError
        }

        data class Generic(private val throwable: Throwable) : CouponFetchError {
            override val description: String
                get() = describe(this)
        }

        /**
         * Every error case supplies this. The two objects and Generic compute it through describe
         * on each read, while Api fixes it at construction.
         */
        val description: String
    }
}
