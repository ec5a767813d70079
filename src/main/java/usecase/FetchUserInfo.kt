/*
 * One suspending call returning the retrospective as a FetchUserInfoResult.
 */
package usecase

import br.com.jalvirel.gastro.modules.retrospective.domain.FetchUserInfoResult

/**
 * Fetches the user's retrospective.
 */
interface FetchUserInfo {
    suspend fun fetchRetrospectiveInfo(): FetchUserInfoResult
}
