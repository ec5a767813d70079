/*
 * Loads the coupon list from the remote API on the IO dispatcher, and wraps both results and
 * thrown errors in a BriveVelResult for the caller.
 */
package br.com.jalvirel.gastro.modules.coupon.domain

import app.coupon.CouponApi
import app.coupon2.EvnoVo
import dispatchers.DispatchersProvider
import app.error.ErrorMapper
import mapper.Mapper
import checkout.CouponLoader
import coupon.RemoteEvnoVo
import kotlinx.coroutines.withContext

class FetchBriveVelFromServiceUseCase(
    private val service: CouponApi,
    private val dtoToItem: Mapper<RemoteEvnoVo, EvnoVo>,
    private val apiHelper: ErrorMapper,
    private val dispatchersProvider: DispatchersProvider,
) : CouponLoader {

    override suspend fun loadCoupon(): BriveVelResult =
        withContext(dispatchersProvider.io()) {
            try {
                val list = service.getBriveVel()
                // An empty response becomes an Empty failure, so a Success from here holds at
                // least one item.
                if (list.isEmpty()) BriveVelResult.Failure(
                    FetchBriveVelError(ErrorCode.Empty)
                )
                else BriveVelResult.Success(list.map(dtoToItem::map))
            } catch (throwable: Throwable) {
                val error = apiHelper.toApiError(throwable)
                // When the mapper returns null, the failure falls back to RequestError with no
                // reason. Otherwise it is an Api failure whose reason is the mapped error's
                // toString text.
                when {
                    error == null ->
                        BriveVelResult.Failure(FetchBriveVelError())
                    else ->
                        BriveVelResult.Failure(
                            FetchBriveVelError(ErrorCode.Api, error.toString())
                        )
                }
            }
        }

}
