/*
 * Declares how a user's saved addresses are loaded, as a flow whose emissions are either the
 * loaded list or a typed failure. Failures are split into API errors, any other throwable, and the
 * not-found and not-logged-in cases.
 */
package br.com.jalvirel.gastro.modules.address.selection.domain

import br.com.jalvirel.gastro.modules.foundation.data.helper.api.ApiError
import kotlinx.coroutines.flow.Flow
import app.address2.UserAddress

interface AddressRepository {

    suspend fun loadAddresses(): Flow<LoadResult>

    sealed interface LoadResult {
        data class AddressesLoaded(val addresses: List<UserAddress>) : LoadResult
        data class Failure(val reason: LoadError) : LoadResult
    }

    sealed interface LoadError {
        data class ApiFailure(val apiError: ApiError) : LoadError {
            val description: String = apiError.toString()
            /**
             * The ApiError is used as the cause directly, so ApiError must itself be a Throwable.
             */
            val cause: Throwable = apiError
        }

        data class GenericFailure(val throwable: Throwable) : LoadError

        object NotFoundFailure : LoadError {
            private val code: String = "not_found"
        }

        object NotLoggedInFailure : LoadError {
            private val code: String = "not_logged_in"
        }
    }
}
