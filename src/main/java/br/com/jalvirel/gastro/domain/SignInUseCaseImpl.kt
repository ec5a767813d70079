package br.com.jalvirel.gastro.domain

import app.account.EmailService
import app.api2.Authorization
import app.api2.CodeOriginRequest
import app.api2.EmailRequest
import app.api2.SessionResponse
import auth.AuthService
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
import mg.a_2
import mg.p_2

/**
 * Network steps check internetConnectionHelper.isEnabled() first, and when it returns false they
 * fail with NoInternetConnectionException instead of calling authService.
 */
class SignInUseCaseImpl(private val internetConnectionHelper: FeatureToggle,
                        private val authService: AuthService,
                        private val credentialsDao: CredentialRepository,
                        private val validationHelper: EmailValidator): EmailService {

    override fun signInDm(email: String): p_2<SessionResponse> {
        // createEmailRequest(email) runs as soon as signInDm is called, before the validation
        // result is used. It only builds the request and makes no network call.
        return this.validateEmail(email)
                .c(this.createEmailRequest(email))
                .w(this::fetchAuthByEmail)
                .w(this::validateAuthResponse)
    }

    override fun registerDevice(deviceId: String): a_2 {
        return this.validateDevice(deviceId)
                .c(p_2.F(deviceId))
                .A(authService::unregisterDevice)
    }

    /**
     * Accepts only a non-empty code and an origin of 1, 2 or 4. The resulting Authorization is
     * turned into a Credential and stored.
     */
    override fun signIn(code: String, origin: Int): a_2 {
        return this.validateSignIn(code, origin)
                .c(this.createAuthRequest(code, origin))
                .w(this::fetchAuth)
                .w { this.checkAuthResponse(it, origin) }
                .w(this::createCredential)
                .A(this::saveCredential)
    }

    //region Register device

    private fun validateDevice(deviceId: String): a_2 {
        return when {
            // Connectivity is checked before the id, so an offline device reports
            // NoInternetConnectionException even when the id is blank.
            !internetConnectionHelper.isEnabled() -> {
                a_2.j(NoInternetConnectionException())
            }
            // isBlank also rejects whitespace-only ids such as "  ".
            deviceId.isBlank() -> {
                a_2.j(NoDataFoundException())
            }
            else -> {
                a_2.d()
            }
        }
    }

    // endregion

    //region SingIn

    private fun validateSignIn(code: String, origin: Int): a_2 {
        return when {
            code.isEmpty() -> {
                a_2.j(InvalidParamException("code", "Param code is empty"))
            }
            // Only origins 1, 2 and 4 pass, so 3 or 0 is rejected. Origin 1 also changes the
            // outcome in checkAuthResponse.
            origin !in listOf(2, 1, 4) -> {
                a_2.j(InvalidParamException("origin", "Param origin isn't valid"))
            }
            else -> {
                a_2.d()
            }
        }
    }


    private fun validateEmail(email: String): a_2 {
        return when {
            email.isEmpty() -> {
                a_2.j(InvalidParamException("code", "Param code is empty"))
            }
            !validationHelper.isEmailValid(email) -> {
                a_2.j(InvalidParamException("code", "Email invalido"))
            }
            else -> {
                a_2.d()
            }
        }
    }

    /**
     * An authorization ends the check successfully. Otherwise user must be non-null, and the
     * failure type depends on email, origin and phoneValidated.
     */
    private fun checkAuthResponse(authResponse: SessionResponse, origin: Int): p_2<Authorization> {
        if (authResponse.authorization != null) {
            return p_2.F(authResponse.authorization)
        }

        // If both authorization and user are null, !! throws NullPointerException here.
        authResponse.user!!.apply {
            // Origin 1 takes the email branch even when email is null or empty.
            return if ((!email.isNullOrEmpty()) || origin == 1) {
                if (phoneValidated) {
                    p_2.t(SignUpRequiredException(User(this),
                            authResponse.hashUser))
                } else {
                    p_2.t(PhoneValidationRequiredException(authResponse.hashUser,
                            User(this)))
                }
            } else {
                p_2.t(NoFoundEmailUserRequiredException(User(this),
                        authResponse.hashUser))
            }
        }
    }

    private fun validateAuthResponse(authResponse: SessionResponse): p_2<SessionResponse> {
        // Needs hashUser present and errors null. An errors value that is present but empty still
        // rejects the response.
        return if (authResponse.hashUser != null && authResponse.errors == null) {
            p_2.F(authResponse)
        } else {
            p_2.t(Exception())
        }
    }

    private fun createAuthRequest(code: String, origin: Int): p_2<CodeOriginRequest> {
        return p_2.F(CodeOriginRequest(code, origin))
    }

    private fun createEmailRequest(email: String): p_2<EmailRequest> {
        return p_2.F(EmailRequest(email))
    }

    private fun createCredential(authorizationResponse: Authorization): p_2<Credential> {
        return p_2.F(Credential(authorizationResponse))
    }

    private fun fetchAuth(authRequest: CodeOriginRequest): p_2<SessionResponse> {
        return if (internetConnectionHelper.isEnabled()) {
            authService.signInByCode(authRequest)
        } else {
            p_2.t(NoInternetConnectionException())
        }
    }

    private fun fetchAuthByEmail(authRequest: EmailRequest): p_2<SessionResponse> {
        return if (internetConnectionHelper.isEnabled()) {
            authService.signInByEmail(authRequest)
        } else {
            p_2.t(NoInternetConnectionException())
        }
    }

    private fun saveCredential(credential: Credential): a_2 {
        // save returns false on failure, which becomes WasntAbleToSaveException.
        return if (credentialsDao.save(credential)) {
            a_2.d()
        } else {
            a_2.j(WasntAbleToSaveException())
        }
    }

    // endregion

}
