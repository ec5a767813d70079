/*
 * Loads a single package by id from the coupon service on the IO dispatcher and maps it into an
 * EvnoVoResult, sorting errors by their type.
 */
package br.com.jalvirel.gastro.modules.coupon.packages.purchase.domain

import app.coupon.CouponApi
import coupon.RemoteEvnoVo
import app.coupon.purchase.EvnoVoRepository
import app.coupon2.EvnoVo
import dispatchers.DispatchersProvider
import app.error.ErrorMapper
import mapper.Mapper
import kotlinx.coroutines.withContext
import retrofit2.HttpException

internal class FetchSingleEvnoVoFromServiceUseCase(
    private val service: CouponApi,
    private val dtoToItem: Mapper<RemoteEvnoVo, EvnoVo>,
    private val apiHelper: ErrorMapper,
    private val dispatchersProvider: DispatchersProvider,
) : EvnoVoRepository {

    /**
     * Never throws. Every error becomes a Failure.
     */
    override suspend fun getEvnoVo(evnoVoId: String): EvnoVoResult {
        return withContext(dispatchersProvider.io()) {
            try {
                service
                    .getEvnoVo(packageId = evnoVoId)
                    .run(dtoToItem::map)
                    .let { result -> EvnoVoResult.Success(result) }
            } catch (t: Throwable) {
                // A 404 is checked before the ErrorMapper runs, so a missing package is reported
                // as NotFound instead of as a general API error.
                if (t is HttpException && t.code() == 404) {
                    return@withContext EvnoVoResult.Failure(error = FetchError.NotFound)
                }

                // Other errors become Api, carrying the mapped error's text, when the mapper
                // recognizes them, and Generic otherwise.
                val apiError = apiHelper.toApiError(t)
                if (apiError != null) {
                    EvnoVoResult.Failure(error = FetchError.Api(apiError.toString()))
                } else {
                    EvnoVoResult.Failure(error = FetchError.Generic)
                }
            }
        }
    }
}
