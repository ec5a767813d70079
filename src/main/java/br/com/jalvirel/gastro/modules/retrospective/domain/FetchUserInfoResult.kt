package br.com.jalvirel.gastro.modules.retrospective.domain

import retro.user.UserRetro

/**
 * The user's retrospective, or why it could not be fetched.
 */
sealed interface FetchUserInfoResult {
    data class Success(val userRetro: UserRetro) : FetchUserInfoResult

    data class Error(val error: UserRetrospectiveInfoError) : FetchUserInfoResult
}

sealed interface UserRetrospectiveInfoError {
    /** The server's error, as its text. */
    data class Api(val message: String) : UserRetrospectiveInfoError

    data object Generic : UserRetrospectiveInfoError
}
