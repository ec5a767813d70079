/*
 * Fetches one order's summary from the API by its code and maps the response to a domain
 * OrderResume. Any thrown failure is split by the error mapper into an API failure or a generic
 * one.
 */
package br.com.jalvirel.gastro.modules.orders.domain

import dispatchers.DispatchersProvider
import app.error.ErrorMapper
import mapper.Mapper
import app.order2.OrderResume
import app.orders.OrderApi
import app.orders.remote.RemoteOrderResume
import app.orders.usecase.FetchOrderResumeUseCase
import kotlinx.coroutines.withContext

class DefaultFetchOrderResumeUseCase(
    private val service: OrderApi,
    private val remoteToResume: Mapper<RemoteOrderResume, OrderResume>,
    private val apiHelper: ErrorMapper,
    private val dispatchersProvider: DispatchersProvider,
) : FetchOrderResumeUseCase {
    /**
     * Runs on the IO dispatcher, and every failure comes back as an OrderResult2 instead of being
     * thrown.
     */
    override suspend fun invoke(code: String): OrderResult2 = withContext(dispatchersProvider.io()) {
        try {
            // The field selector is fixed to the company name, and the code is passed unchanged as
            // the id.
            val dto = service.resumeOrder(id = code, fields = "company.name")
            // An exception thrown while mapping lands in the same catch as a request failure.
            OrderResult2.Success(order = remoteToResume.map(dto))
        } catch (cause: Throwable) {
            // A null from the mapper means the cause is not recognised as an API error, which
            // selects Generic. Both branches keep the original cause.
            val error = apiHelper.toApiError(cause)

            if (error != null) {
                OrderResult2.OrderFailure.Api(reason = error.toString(), t = cause)
            } else {
                OrderResult2.OrderFailure.Generic(t = cause)
            }
        }
    }
}
