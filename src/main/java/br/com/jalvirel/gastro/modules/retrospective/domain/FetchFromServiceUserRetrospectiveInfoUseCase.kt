package br.com.jalvirel.gastro.modules.retrospective.domain

import app.error.ErrorMapper
import dispatchers.DispatchersProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import retroapi.RetrospectiveService
import usecase.FetchUserInfo

internal class FetchFromServiceUserRetrospectiveInfoUseCase(
    private val service: RetrospectiveService,
    private val apiHelper: ErrorMapper,
    private val dispatchersProvider: DispatchersProvider,
) : FetchUserInfo {

    override suspend fun fetchRetrospectiveInfo(): FetchUserInfoResult {
        // The service call runs on the IO dispatcher, so callers may invoke this from the main
        // thread.
        return withContext(dispatchersProvider.io()) {
            // Any exception from the service other than cancellation becomes a Failure result
            // instead of propagating to the caller.
            runCatching {
                val userRetro = service.retro()
                FetchUserInfoResult.Success(userRetro)
            }.getOrElse { error ->
                if (error is CancellationException) throw error
                // Uses the mapped API error when there is one, otherwise a generic failure
                val result = apiHelper.toApiError(error)?.let {
                    // The API error travels only as the mapped error's toString() text.
                    FetchUserInfoResult.Error(
                        UserRetrospectiveInfoError.Api(it.toString()),
                    )
                } ?: FetchUserInfoResult.Error(UserRetrospectiveInfoError.Generic)
                result
            }
        }
    }
}
