/*
 * Runs the sign-in flows as RxJava chains: email lookup, device unregistration and code
 * verification, each starting with a local validation Completable whose error short-circuits the
 * rest. Requests go through AuthService only while the FeatureToggle reports enabled, and the
 * SessionResponse is then screened so that any unexpected shape becomes an error. Code
 * verification ends by wrapping the Authorization in a Credential and saving it to the
 * CredentialRepository, so its Completable completes only after a successful save. No state is
 * held beyond the four injected collaborators.
 */
package br.com.jalvirel.gastro.domain

import app.account.EmailService
import app.api2.Authorization
import app.api2.CodeOriginRequest
import app.api2.EmailRequest
import app.api2.SessionResponse
import app.service.AuthService
import app.auth.support.EmailValidator
import app.company.Credential
import app.storage.CredentialRepository
import br.com.jalvirel.gastro.domain.exception.InvalidParamException
import br.com.jalvirel.gastro.domain.exception.NoDataFoundException
import br.com.jalvirel.gastro.domain.exception.NoFoundEmailUserRequiredException
import br.com.jalvirel.gastro.domain.exception.NoInternetConnectionException
import br.com.jalvirel.gastro.domain.exception.PhoneValidationRequiredException
import br.com.jalvirel.gastro.domain.exception.SignUpRequiredException
import br.com.jalvirel.gastro.domain.exception.WasntAbleToSaveException
import br.com.jalvirel.gastro.domain.model.User
import common.FeatureToggle
import io.reactivex.Completable
import io.reactivex.Single

class SignInUseCaseImpl(private val internetConnectionHelper: FeatureToggle,
                        private val authService: AuthService,
                        private val credentialsDao: CredentialRepository,
                        private val validationHelper: EmailValidator): EmailService {

    /**
     * Succeeds only when the email passes both local checks and the server answer carries a
     * hashUser and no errors; every other outcome arrives as an error in the Single.
     */
    override fun lookupEmail(email: String): Single<SessionResponse> {
        return this.validateEmail(email)
                .andThen(this.createEmailRequest(email))
                .flatMap(this::fetchAuthByEmail)
                .flatMap(this::validateAuthResponse)
    }

    override fun unregisterDevice(deviceId: String?): Completable {
        // The toggle check in validateDevice runs when unregisterDevice is called, not on
        // subscription; orEmpty only satisfies the type, since a null or blank id has already
        // become an error.
        return this.validateDevice(deviceId)
                .andThen(Single.just(deviceId.orEmpty()))
                .flatMapCompletable(authService::unregisterDevice)
    }

    override fun verifyEmailCode(code: String, origin: Int): Completable {
        // checkAuthResponse lets only an Authorization through, so the credential and save steps
        // run only when the server granted one; other responses surface as specific exceptions.
        return this.validateSignIn(code, origin)
                .andThen(this.createAuthRequest(code, origin))
                .flatMap(this::fetchAuth)
                .flatMap { this.checkAuthResponse(it, origin) }
                .flatMap(this::createCredential)
                .flatMapCompletable(this::saveCredential)
    }

    //region Register device

    private fun validateDevice(deviceId: String?): Completable {
        return when {
            !internetConnectionHelper.isEnabled() -> {
                Completable.error(NoInternetConnectionException())
            }
            deviceId.isNullOrBlank() -> {
                Completable.error(NoDataFoundException())
            }
            else -> {
                Completable.complete()
            }
        }
    }

    // endregion

    //region SingIn

    private fun validateSignIn(code: String, origin: Int): Completable {
        return when {
            code.isEmpty() -> {
                Completable.error(InvalidParamException("code", "Param code is empty"))
            }
            // Only origins 1, 2 and 4 are accepted; for example 3 or 0 yields an
            // InvalidParamException on origin.
            origin !in listOf(2, 1, 4) -> {
                Completable.error(InvalidParamException("origin", "Param origin isn't valid"))
            }
            else -> {
                Completable.complete()
            }
        }
    }


    private fun validateEmail(email: String): Completable {
        return when {
            email.isEmpty() -> {
                Completable.error(InvalidParamException("email", "Param email is empty"))
            }
            !validationHelper.isEmailValid(email) -> {
                Completable.error(InvalidParamException("email", "Email invalido"))
            }
            else -> {
                Completable.complete()
            }
        }
    }

    /**
     * Without an authorization, user is expected to be present and every path ends in an error.
     * With a non-empty email, or origin 1 regardless of email, phoneValidated picks
     * SignUpRequiredException over PhoneValidationRequiredException; otherwise, e.g. origin 2 with
     * a null email, NoFoundEmailUserRequiredException is raised.
     */
    private fun checkAuthResponse(authResponse: SessionResponse, origin: Int): Single<Authorization> {
        if (authResponse.authorization != null) {
            return Single.just(authResponse.authorization)
        }

        authResponse.user!!.apply {
            return if ((!email.isNullOrEmpty()) || origin == 1) {
                if (phoneValidated) {
                    Single.error(SignUpRequiredException(User(this),
                            authResponse.hashUser))
                } else {
                    Single.error(PhoneValidationRequiredException(authResponse.hashUser,
                            User(this)))
                }
            } else {
                Single.error(NoFoundEmailUserRequiredException(User(this),
                        authResponse.hashUser))
            }
        }
    }

    private fun validateAuthResponse(authResponse: SessionResponse): Single<SessionResponse> {
        // A response missing hashUser or carrying any errors becomes a plain Exception, so callers
        // cannot tell these cases apart by type.
        return if (authResponse.hashUser != null && authResponse.errors == null) {
            Single.just(authResponse)
        } else {
            Single.error(Exception())
        }
    }

    private fun createAuthRequest(code: String, origin: Int): Single<CodeOriginRequest> {
        return Single.just(CodeOriginRequest(code, origin))
    }

    private fun createEmailRequest(email: String): Single<EmailRequest> {
        return Single.just(EmailRequest(email))
    }

    private fun createCredential(authorizationResponse: Authorization): Single<Credential> {
        return Single.just(Credential(authorizationResponse))
    }

    private fun fetchAuth(authRequest: CodeOriginRequest): Single<SessionResponse> {
        // The toggle is read inside flatMap, so it reflects its state when the request is about to
        // be sent, after validation has passed.
        return if (internetConnectionHelper.isEnabled()) {
            authService.signInByCode(authRequest)
        } else {
            Single.error(NoInternetConnectionException())
        }
    }

    private fun fetchAuthByEmail(authRequest: EmailRequest): Single<SessionResponse> {
        return if (internetConnectionHelper.isEnabled()) {
            authService.signInByEmail(authRequest)
        } else {
            Single.error(NoInternetConnectionException())
        }
    }

    private fun saveCredential(credential: Credential): Completable {
        // save reports success as a Boolean; false becomes WasntAbleToSaveException so the chain
        // fails instead of completing.
        return if (credentialsDao.save(credential)) {
            Completable.complete()
        } else {
            Completable.error(WasntAbleToSaveException())
        }
    }

    // endregion

}
