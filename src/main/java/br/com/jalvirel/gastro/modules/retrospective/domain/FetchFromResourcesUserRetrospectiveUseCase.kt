/*
 * Loads a user's retrospective on the IO dispatcher: first the Lottie story files, then the user's
 * retrospective data, returned together as a success. An empty file list returns an Empty failure
 * before the user data is fetched. Any other exception becomes an Unknown failure.
 */
package br.com.jalvirel.gastro.modules.retrospective.domain

import cf.RetrospectiveStoryLottieFilesRepository
import cf.RetrospectiveUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import dispatchers.DispatchersProvider
import ze.RetrospectiveParams

class FetchFromResourcesUserRetrospectiveUseCase(
    private val retrospectiveStoryLottieFilesRepository: RetrospectiveStoryLottieFilesRepository,
    private val dispatchersProvider: DispatchersProvider,
) : RetrospectiveUseCase {
    override suspend operator fun invoke(params: RetrospectiveParams): UseCaseResult =
        withContext(dispatchersProvider.io()) {
            try {
                val lottieFiles = retrospectiveStoryLottieFilesRepository.fetchLottieFiles(params)

                if (lottieFiles.isEmpty()) {
                    return@withContext UseCaseResult.Failure(
                        error = RetrospectiveError.Empty,
                    )
                }

                val userRetrospectives = retrospectiveStoryLottieFilesRepository.fetchUserRetrospective(params)

                UseCaseResult.Success(lottieFiles, userRetrospectives)
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (throwable: Throwable) {
                UseCaseResult.Failure(
                    error = RetrospectiveError.Unknown,
                )
            }
        }
}
