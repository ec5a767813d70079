/*
 * Loads addresses as a flow that emits exactly one LoadResult on the IO dispatcher. A session
 * check comes first and gates the service call. Every outcome becomes a LoadResult, including
 * thrown errors, so collectors receive a value instead of an exception.
 */
package br.com.jalvirel.gastro.modules.address.selection.domain

import br.com.jalvirel.gastro.modules.foundation.data.helper.api.ApiError
import br.com.jalvirel.gastro.modules.address.selection.domain.AddressRepository.LoadError
import br.com.jalvirel.gastro.modules.address.selection.domain.AddressRepository.LoadResult
import auth.AuthState
import app.error.ErrorMapper
import address3.AddressesResponseDto
import mapper.Mapper
import app.address.api.AddressService
import dispatchers.DispatchersProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DefaultFetchUserAddressesUseCase(
    private val service: AddressService,
    private val userSessionProvider: AuthState,
    private val apiHelper: ErrorMapper,
    private val responseToDomain: Mapper<AddressesResponseDto, LoadResult.AddressesLoaded>,
    private val dispatchersProvider: DispatchersProvider
) : AddressRepository {

    override suspend fun loadAddresses(): Flow<LoadResult> = flow {
        try {
            // When isGuestAllowed returns false, NotLoggedInFailure is emitted and the flow ends
            // before the service is called.
            if (userSessionProvider.isGuestAllowed().not()) {
                emit(LoadResult.Failure(LoadError.NotLoggedInFailure))
                return@flow
            }

            val addresses = service.fetchAddresses()

            when {
                // Null and empty data both count as no addresses, so only a response with at least
                // one entry reaches the mapper; for example, data = [] emits NotFoundFailure.
                addresses.data.isNullOrEmpty().not() -> emit(responseToDomain.map(addresses))
                else -> emit(LoadResult.Failure(LoadError.NotFoundFailure))
            }

        } catch (throwable: Throwable) {
            // Throwables from the session check, the service call or the mapper land here; a null
            // result becomes GenericFailure wrapping the raw throwable.
            val error: ApiError? = apiHelper.toApiError(throwable)
            emit(
                LoadResult.Failure(
                    when (error) {
                        null -> LoadError.GenericFailure(throwable)
                        else -> LoadError.ApiFailure(error)
                    }
                )
            )
        }
    }.flowOn(dispatchersProvider.io())

}
