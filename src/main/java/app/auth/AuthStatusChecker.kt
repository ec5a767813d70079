/*
 * Resolves the current login state: no token gives NotLoggedIn, a token gives LoggedIn carrying
 * the hash read from ConfigService, and any exception thrown in either step yields Failure.
 */
package app.auth

import app.account.ConfigService
import app.account.TokenProvider
import app.auth2.LoginState
import app.auth2.LoginStateProvider

class AuthStatusChecker(
    private val legacyGetUserHashUseCase: ConfigService,
    private val getTokenUseCase: TokenProvider,
) : LoginStateProvider{
    override suspend fun load(): LoginState {
        return runCatching {
            val isLogged = getTokenUseCase.isTokenPresent()
            if(isLogged){
                val hash = legacyGetUserHashUseCase.getConfig()
                    .blockingGet().hash
                LoginState.LoggedIn(hash)
            }else{
                LoginState.NotLoggedIn
            }
        }.getOrDefault(LoginState.Failure)
    }
}
