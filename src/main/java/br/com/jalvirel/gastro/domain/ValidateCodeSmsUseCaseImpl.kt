/*
 * Implements RegistrationService as RxJava chains that check the code and hash, build a request,
 * authenticate through AuthService, turn the session into a Credential and save it to
 * CredentialRepository. Every step returns a Single or Completable, so the first failure ends the
 * chain and reaches the subscriber as its error. The two phone flows send an SMS or WhatsApp
 * request and treat a missing authorization as a sign-up error. The email flow turns a missing
 * authorization into a sign-up or phone-validation error, and it also parses HTTP error bodies
 * into ValidationCodeException.
 */
package br.com.jalvirel.gastro.domain

import app.account.RegistrationService
import app.api2.CodeHashRequest
import app.api2.PhoneCodeRequest
import app.api2.SessionResponse
import app.api2.UserProfile
import app.api2.Authorization
import app.company.Credential
import app.storage.CredentialRepository
import br.com.jalvirel.gastro.domain.exception.InvalidParamException
import br.com.jalvirel.gastro.domain.exception.NoInternetConnectionException
import br.com.jalvirel.gastro.domain.exception.PhoneValidationRequiredException
import br.com.jalvirel.gastro.domain.exception.SignUpRequiredException
import br.com.jalvirel.gastro.domain.exception.ValidationCodeException
import br.com.jalvirel.gastro.domain.exception.WasntAbleToSaveException
import br.com.jalvirel.gastro.domain.model.User
import common.FeatureToggle
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import app.service.AuthService
import retrofit2.HttpException

/**
 * internetConnectionHelper gates each authentication call: when isEnabled() is false, the Single
 * fails with NoInternetConnectionException and AuthService is not called.
 */
class ValidateCodeSmsUseCaseImpl constructor(
    private val internetConnectionHelper: FeatureToggle,
    private val authService: AuthService,
    private val credentialsDao: CredentialRepository
) : RegistrationService {
    private fun wrapAuthorization(authorizationResponse: Authorization) =
        Single.just(
            Credential(
                authorizationResponse
            )
        )

    private fun authenticateWithEmail(
        number: CodeHashRequest
    ): Single<SessionResponse> = if (internetConnectionHelper.isEnabled())
        authService.authenticateEmail(number)
    else Single.error(NoInternetConnectionException())

    private fun authenticateWithPhone(
        number: PhoneCodeRequest, fromWhatsapp: Boolean = false
    ): Single<SessionResponse> = if (internetConnectionHelper.isEnabled())
        /**
         * Only completeRegistration passes true, so it alone uses the WhatsApp endpoint.
         */
        if (fromWhatsapp) authService.authenticateWhatsapp(number) else authService.authenticateSms(
            number
        )
    else Single.error(NoInternetConnectionException())

    private fun saveCredential(
        credential: Credential
    ) =
        if (credentialsDao.save(credential))
            Completable.complete()
        else Completable.error(WasntAbleToSaveException())

    /**
     * code is checked first, so when both are empty only the "code" error is reported; callers
     * pass orEmpty(), so a null here arrives as "" and is rejected.
     */
    private fun validateCodeParams(code: String, hashCode: String) = when {
        code.isEmpty() -> Completable.error(InvalidParamException("code", "Param code is empty"))
        hashCode.isEmpty() -> Completable.error(
            InvalidParamException(
                "hashCode",
                "Param hashCode is empty"
            )
        )
        else -> Completable.complete()
    }

    /**
     * A null authorization fails with SignUpRequiredException, which carries the response's user
     * and hashUser.
     */
    private fun resolveSignUpResponse(authResponse: SessionResponse): Single<Authorization> =
        authResponse.authorization
            ?.let { Single.just(it) }
            ?: Single.error(
                SignUpRequiredException(
                    User(authResponse.user),
                    authResponse.hashUser
                )
            )

    private fun resolvePhoneResponse(authResponse: SessionResponse): Single<Authorization> =
        authResponse.authorization
            ?.let { Single.just(it) }
            ?: authResponse.user!!.let {
                // A user whose phone is already validated needs sign-up, and any other user needs
                // phone validation; the two exceptions take hashUser and User in opposite argument
                // order.
                if (it.phoneValidated) Single.error(
                    SignUpRequiredException(
                        User(it),
                        authResponse.hashUser
                    )
                ) else Single.error(
                    PhoneValidationRequiredException(
                        authResponse.hashUser,
                        User(it)
                    )
                )
            }

    private fun buildSmsRequest(code: String, hashCode: String, user: User) =
        Single.just(
            PhoneCodeRequest(
                code,
                code,
                UserProfile(
                    user,
                    false
                ),
                hashCode
            )
        )

    private fun buildEmailRequest(code: String, hashCode: String) =
        Single.just(CodeHashRequest(code, hashCode))

    // Maps an HTTP error body to a ValidationCodeException; any other error is passed on unchanged
    private fun replaceErrorResponse(t: Throwable): Completable {
        return if (t is HttpException) {
            try {
                Completable.error(
                    Gson().fromJson(
                        t.response()?.errorBody()!!.string(),
                        ValidationCodeException::class.java
                    )
                )
            } catch (e: Exception) {
                // A missing body or JSON that can't be parsed keeps the original HttpException as
                // the error.
                Completable.error(t)
            }
        } else Completable.error(t)
    }

    override fun completeRegistration(
        code: String?,
        hashCode: String?,
        user: User?
    ): Completable =
        validateCodeParams(code.orEmpty(), hashCode.orEmpty())
            .andThen(Single.defer { buildSmsRequest(code!!, hashCode!!, user!!) })
            .flatMap { authenticateWithPhone(it, true) }
            .flatMap { resolveSignUpResponse(it) }
            .flatMap { wrapAuthorization(it) }
            .flatMapCompletable { saveCredential(it) }

    /**
     * Same chain as completeRegistration except that it authenticates over SMS.
     */
    override fun registerNewUser(
        code: String?,
        hashCode: String?,
        user: User?
    ): Completable =
        validateCodeParams(code.orEmpty(), hashCode.orEmpty())
            .andThen(Single.defer { buildSmsRequest(code!!, hashCode!!, user!!) })
            .flatMap { authenticateWithPhone(it) }
            .flatMap { resolveSignUpResponse(it) }
            .flatMap { wrapAuthorization(it) }
            .flatMapCompletable { saveCredential(it) }

    /**
     * The email request is built eagerly, which works because it uses orEmpty() and not
     * assertions. onErrorResumeNext covers the whole chain, but only HttpException is rewritten,
     * so validation, connectivity and save errors pass through unchanged.
     */
    override fun confirmRegistrationCode(code: String?, hashCode: String?): Completable =
        validateCodeParams(code.orEmpty(), hashCode.orEmpty())
            .andThen(
                buildEmailRequest(code.orEmpty(), hashCode.orEmpty())
                    .flatMap { authenticateWithEmail(it) }
                    .flatMap { resolvePhoneResponse(it) }
                    .flatMap { wrapAuthorization(it) }
                    .flatMapCompletable { saveCredential(it) }
            )
            .onErrorResumeNext { replaceErrorResponse(it) }
}
