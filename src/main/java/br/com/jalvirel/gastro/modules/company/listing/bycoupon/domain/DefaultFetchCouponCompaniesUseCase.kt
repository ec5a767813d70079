/*
 * Loads the companies tied to a coupon as a cold flow that runs on the io dispatcher. It checks
 * the paging arguments, loads the user's location, calls the service, fills in missing paging
 * fields and maps the response. Each collection either emits one result, which is loaded data or a
 * typed failure, or throws. Errors raised before the emit become Failure values, while errors from
 * the collector propagate.
 */
package br.com.jalvirel.gastro.modules.company.listing.bycoupon.domain

import app.error.ErrorMapper
import app.coupon7.CouponCompanyApi
import dispatchers.DispatchersProvider
import app.contract.StateLoader
import mapper.Mapper
import company.remote.RemoteCompaniesForCouponResponse
import java.security.InvalidParameterException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class DefaultFetchCouponCompaniesUseCase(
    private val service: CouponCompanyApi,
    private val userLocationProvider: StateLoader,
    private val apiHelper: ErrorMapper,
    private val responseToDomainMapper: Mapper<RemoteCompaniesForCouponResponse, FetchCouponCompaniesUseCase.FetchResult.CompaniesLoaded>,
    private val dispatchersProvider: DispatchersProvider,
) : FetchCouponCompaniesUseCase {
    override suspend fun fetchCompanies(
        id: String,
        from: Int,
        limit: Int,
        range: Int?,
    ): Flow<FetchCouponCompaniesUseCase.FetchResult> {
        return flow {
            // An offset below zero or a limit of zero or less throws before any loading. This sits
            // outside the try, so it reaches the collector instead of becoming a Failure.
            if (limit <= 0 || from < 0) {
                throw InvalidParameterException("limit must be greater than zero")
            }

            // This is set just before each emit. An exception thrown by the collector during
            // emission is then rethrown, not caught and emitted again, which would break flow
            // exception transparency.
            var emitting = false
            try {
                // A missing location ends the flow with one CoordinateRequiredError, and the
                // service is never called.
                val deliveryCoordinate = userLocationProvider.loadState()
                    ?: run {
                        emitting = true
                        emit(
                            FetchCouponCompaniesUseCase.FetchResult.Failure(
                                FetchCouponCompaniesUseCase.CouponFetchError.CoordinateRequiredError,
                            ),
                        )
                        return@flow
                    }

                // Coordinates are narrowed to Float and paging values are sent as strings. A null
                // range stays null.
                val response = service.fetchCompanies(
                    id = id,
                    lat = deliveryCoordinate.latitude.toFloat(),
                    lng = deliveryCoordinate.longitude.toFloat(),
                    from = from.toString(),
                    limit = limit.toString(),
                    range = range?.toString(),
                )

                // A zero total is reported as NotFoundError, not as an empty loaded page.
                if (response.total == 0) {
                    emitting = true
                    emit(
                        FetchCouponCompaniesUseCase.FetchResult.Failure(
                            FetchCouponCompaniesUseCase.CouponFetchError.NotFoundError,
                        ),
                    )
                } else {
                    // Paging values missing from the response are derived from the request
                    val pageIndex = response.page ?: (from / limit)
                    val pageSize = response.pageSize ?: limit
                    val completeResponse = response.copy(
                        page = pageIndex,
                        pageSize = pageSize,
                    )
                    val loaded = responseToDomainMapper.map(completeResponse)
                    emitting = true
                    emit(loaded)
                }
            } catch (e: Throwable) {
                // Cancellation is rethrown so that coroutine cancellation is not turned into a
                // Failure.
                if (emitting || e is CancellationException) throw e
                // Throwables that apiHelper maps become Api errors. Anything else is wrapped
                // unchanged in Generic.
                val error = apiHelper.toApiError(e)
                    ?.let(FetchCouponCompaniesUseCase.CouponFetchError::Api)
                    ?: FetchCouponCompaniesUseCase.CouponFetchError.Generic(e)
                emit(FetchCouponCompaniesUseCase.FetchResult.Failure(error))
            }
        }.flowOn(dispatchersProvider.io())
    }
}
