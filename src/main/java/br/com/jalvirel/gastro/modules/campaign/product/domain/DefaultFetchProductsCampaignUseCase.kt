/*
 * Loads one page of a campaign's products as a cold flow that emits a single result. It checks the
 * paging arguments, reads the user's coordinate, calls the campaign API and maps the response to a
 * domain result. Failures along the way become Failure values, and all upstream work runs on the
 * IO dispatcher.
 */
package br.com.jalvirel.gastro.modules.campaign.product.domain

import app.contract.StateLoader
import dispatchers.DispatchersProvider
import app.error.ErrorMapper
import app.campaign.remote.ProductsCampaignResponseDto
import mapper.Mapper
import br.com.jalvirel.gastro.modules.campaign.product.domain.FetchProductsCampaignUseCase.FetchFailureReason
import br.com.jalvirel.gastro.modules.campaign.product.domain.FetchProductsCampaignUseCase.FetchResult
import campaigns.CampaignApi
import java.security.InvalidParameterException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DefaultFetchProductsCampaignUseCase constructor(
    private val service: CampaignApi,
    private val userLocationProvider: StateLoader,
    private val apiHelper: ErrorMapper,
    private val responseToDomainMapper: Mapper<ProductsCampaignResponseDto, FetchResult.ProductsCampaignLoaded>,
    private val dispatchersProvider: DispatchersProvider
) : FetchProductsCampaignUseCase {

    override suspend operator fun invoke(
        id: String,
        from: Int,
        limit: Int,
        range: Int?
    ): Flow<FetchResult> {
        return flow {
            // Request parameters validation
            if (limit <= 0 || from < 0) {
                throw InvalidParameterException("limit must be greater than zero")
            }

            try {
                val userCoordinate = userLocationProvider.loadState()
                // With no stored coordinate, the flow emits CoordinateRequiredFailure and returns
                // without calling the service.
                if (userCoordinate == null) {
                    emit(
                        FetchResult.Failure(
                            FetchFailureReason.CoordinateRequiredFailure
                        )
                    )
                    return@flow
                }

                // Coordinates are narrowed to Float and paging numbers are sent as strings, while
                // a null range stays null.
                val response = service.listProducts(
                    id = id,
                    lat = userCoordinate.latitude.toFloat(),
                    lng = userCoordinate.longitude.toFloat(),
                    from = from.toString(),
                    limit = limit.toString(),
                    range = range?.toString()
                )

                // A total of zero is reported as NotFoundFailure instead of an empty loaded page.
                if (response.total != 0) {
                    // Fill in paging values the response may leave out
                    val formattedResponse = response.copy(
                        page = response.page ?: (from / limit),
                        pageSize = response.pageSize ?: limit
                    )
                    emit(responseToDomainMapper.map(formattedResponse))
                } else {
                    emit(FetchResult.Failure(FetchFailureReason.NotFoundFailure))
                }
            }
            catch (throwable: Throwable) {
                // Errors that the mapper recognises become an Api reason, and any other throwable
                // becomes Generic. Both are emitted rather than rethrown.
                val apiError = apiHelper.toApiError(throwable)
                val reason = if (apiError != null) {
                    FetchFailureReason.Api(apiError)
                } else {
                    FetchFailureReason.Generic(throwable)
                }

                emit(FetchResult.Failure(reason))
            }
        }.flowOn(dispatchersProvider.io())
    }
}
