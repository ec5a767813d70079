/*
 * Loads a product menu by id as a cold flow. The service response goes through the mapper into a
 * loaded result, and any thrown error becomes a failure result instead. The service call, the
 * mapping and the error conversion all run on the io dispatcher that flowOn sets.
 */
package br.com.jalvirel.gastro.modules.product.domain

import app.error.ErrorMapper
import dispatchers.DispatchersProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mapper.Mapper
import product.model.ProductDto
import productmenu.ProductMenuService

class DefaultFetchProductUseCase(
    private val service: ProductMenuService,
    private val apiHelper: ErrorMapper,
    private val dispatchersProvider: DispatchersProvider,
    private val responseToDomainMapper: Mapper<ProductDto, FetchProductUseCase.FetchResult.ProductLoaded>,
) : FetchProductUseCase {

    /**
     * Nothing runs until the flow is collected, and each collection calls the service again.
     */
    override suspend fun fetchProduct(id: Int): Flow<FetchProductUseCase.FetchResult> =
        flow {
            // Catches every Throwable, mapping errors included, so the collector receives a
            // Failure rather than an exception.
            try {
                val response = service.getProductMenu(id)
                emit(responseToDomainMapper.map(response))
            } catch (throwable: Throwable) {
                val apiError = apiHelper.toApiError(throwable)
                // An error that toApiError converts becomes an Api reason; when it returns null,
                // the raw throwable is kept as a Generic reason.
                val reason =
                    apiError
                        ?.let(FetchProductUseCase.FailureReason::Api)
                        ?: FetchProductUseCase.FailureReason.Generic(throwable)

                emit(FetchProductUseCase.FetchResult.Failure(reason))
            }
        }
            .flowOn(dispatchersProvider.io())
}
