/*
 * Fetches one page of coupons for the user's current location as a cold flow that runs on the IO
 * dispatcher. Arguments are checked first. A missing location, an empty result or any exception
 * caught in the try each emit a Failure. Otherwise the response is completed with paging values
 * and mapped into a CouponsLoaded page.
 */
package br.com.jalvirel.gastro.modules.coupon.listing.domain

import app.coupons.api.CouponsApi
import dispatchers.DispatchersProvider
import app.error.ErrorMapper
import java.security.InvalidParameterException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.contract.StateLoader
import mapper.Mapper
import coupon.remote.RemoteCouponsResponse

class FetchCouponsFromServiceUseCase(
    private val service: CouponsApi,
    private val userLocationProvider: StateLoader,
    private val apiHelper: ErrorMapper,
    private val responseToCouponsLoadedMapper: Mapper<RemoteCouponsResponse, FetchCouponsUseCase.FetchResult.CouponsLoaded>,
    private val dispatchersProvider: DispatchersProvider
) : FetchCouponsUseCase {
    override suspend fun fetchCoupons(
        from: Int,
        limit: Int,
        range: Int?,
        companyUuid: String?
    ): Flow<FetchCouponsUseCase.FetchResult> =
        flow {
            // The check sits outside the try, so a non-positive limit or a negative from reaches
            // the collector as an InvalidParameterException rather than a Failure. Because the
            // flow is cold, this happens on collection and not when fetchCoupons is called.
            if (limit <= 0 || from < 0) {
                throw InvalidParameterException("limit must be greater than zero")
            }
            try {
                // A null location emits CoordinateRequired and return@flow ends the builder, so no
                // request is made.
                val location = userLocationProvider.loadState() ?: run {
                    emit(
                        FetchCouponsUseCase.FetchResult.Failure(
                            reason = FetchCouponsUseCase.FailureReason.CoordinateRequired
                        )
                    )
                    return@flow
                }
                // The API takes the paging numbers as strings and the coordinates narrowed to
                // Float. A null range or company is passed on as null.
                val remoteResponse = service.fetchCoupons(
                    lat = location.latitude.toFloat(),
                    lng = location.longitude.toFloat(),
                    from = from.toString(),
                    limit = limit.toString(),
                    range = range?.toString(),
                    company = companyUuid
                )
                // A totalCount of 0 yields NotFound instead of an empty page. For page derivation,
                // from=40 with limit=20 gives page 2 and pageSize 20, while from=30 with limit=20
                // gives page 1 through integer division.
                if (remoteResponse.totalCount == 0) {
                    emit(
                        FetchCouponsUseCase.FetchResult.Failure(
                            reason = FetchCouponsUseCase.FailureReason.NotFound
                        )
                    )
                } else {
                    // Paging info missing from the response is derived from the request
                    emit(
                        responseToCouponsLoadedMapper.map(
                            remoteResponse.copy(
                                page = remoteResponse.page ?: (from / limit),
                                pageSize = remoteResponse.pageSize ?: limit
                            )
                        )
                    )
                }
            } catch (throwable: Throwable) {
                // toApiError gives null for throwables it does not recognise as API errors. Those
                // become Generic and keep the original throwable.
                val apiError = apiHelper.toApiError(throwable)
                val reason = if (apiError != null) {
                    FetchCouponsUseCase.FailureReason.Api(apiError)
                } else {
                    FetchCouponsUseCase.FailureReason.Generic(throwable)
                }
                emit(
                    FetchCouponsUseCase.FetchResult.Failure(
                        reason = reason
                    )
                )

            }
        }.flowOn(dispatchersProvider.io())
}
