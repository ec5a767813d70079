/*
 * Logs in through the profile service's code-hash endpoint after local checks. loginWithFacebook
 * runs validateFacebookToken first. That check fails with NoInternetConnectionException when the
 * toggle is off, or with InvalidParamException when either argument is empty. The login
 * Completable is built as soon as loginWithFacebook is called, but andThen subscribes to it only
 * after validation completes. Both strings travel together in one CodeHashRequest.
 */
package app.account

import app.api2.CodeHashRequest
import br.com.jalvirel.gastro.domain.exception.InvalidParamException
import br.com.jalvirel.gastro.domain.exception.NoInternetConnectionException
import common.FeatureToggle
import io.reactivex.Completable
import app.service.ProfileService
import app.service.loginWithCodeHash

class FacebookLogin(
    private val internetConnectionHelper: FeatureToggle,
    private val getTokenUseCase: TokenProvider,
    private val userProfileService: ProfileService,
) : FacebookAuth {
    override fun loginWithFacebook(email: String, hashUser: String): Completable {
        return validateFacebookToken(email, hashUser)
            .andThen(
                userProfileService.loginWithCodeHash(
                    CodeHashRequest(email, hashUser),
                )
            )
    }

    private fun validateFacebookToken(email: String, hashUser: String): Completable {
        return when {
            // Connectivity is tested first, so an empty argument while offline is reported as no
            // connection rather than as an invalid parameter.
            !internetConnectionHelper.isEnabled() ->
                Completable.error(NoInternetConnectionException())

            email.isEmpty() ->
                Completable.error(InvalidParamException("token", "Invalid Facebook token"))

            // An empty hash produces the same "token" error as an empty first argument, so the
            // error alone does not say which one was missing.
            hashUser.isEmpty() ->
                Completable.error(InvalidParamException("token", "Invalid Facebook token"))

            else ->
                Completable.complete()
        }
    }
}
