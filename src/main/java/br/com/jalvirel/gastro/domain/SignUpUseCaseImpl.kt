/*
 * Registers a user coming from a sign-in provider and stores the resulting credential.
 * signInWithProvider validates the User, hash and method locally, wraps them in a UserHashRequest,
 * sends it via AuthService when the FeatureToggle is enabled, and requires an Authorization in the
 * response before building and saving a Credential. A missing authorization is reported as
 * PhoneValidationRequiredException carrying the server's hashUser and user, and a failed save as
 * WasntAbleToSaveException.
 */
package br.com.jalvirel.gastro.domain

import app.account.SocialSignIn
import app.api2.Authorization
import app.api2.SessionResponse
import app.api2.UserHashRequest
import app.api2.UserProfile
import app.service.AuthService
import app.auth.support.EmailValidator
import app.company.Credential
import app.storage.CredentialRepository
import app.util.yearsSince
import br.com.jalvirel.gastro.domain.exception.InvalidBirthDateException
import br.com.jalvirel.gastro.domain.exception.InvalidCpfException
import br.com.jalvirel.gastro.domain.exception.InvalidEmailException
import br.com.jalvirel.gastro.domain.exception.InvalidNameException
import br.com.jalvirel.gastro.domain.exception.InvalidParamException
import br.com.jalvirel.gastro.domain.exception.InvalidParamsException
import br.com.jalvirel.gastro.domain.exception.InvalidSurnameException
import br.com.jalvirel.gastro.domain.exception.NoInternetConnectionException
import br.com.jalvirel.gastro.domain.exception.PhoneValidationRequiredException
import br.com.jalvirel.gastro.domain.exception.WasntAbleToSaveException
import br.com.jalvirel.gastro.domain.model.User
import common.CpfValidator
import common.FeatureToggle
import io.reactivex.Completable
import io.reactivex.Single

class SignUpUseCaseImpl(private val internetConnectionHelper: FeatureToggle,
                        private val authService: AuthService,
                        private val credentialsDao: CredentialRepository,
                        private val validationHelper: EmailValidator): SocialSignIn {

    override fun signInWithProvider(user: User?, hash: String?, signInMethod: String?): Completable {
        // A null user fails at call time; null hash and signInMethod become empty strings, so a
        // null hash is reported by validateSignUp as an empty hashCode.
        if (user == null) return Completable.error(InvalidParamException("user", "Param user is null"))
        return this.validateSignUp(user, hash.orEmpty(), signInMethod.orEmpty())
                .andThen(this.createAuthUserRequest(user, hash.orEmpty()))
                .flatMap(this::registerUser)
                .flatMap(this::extractGrant)
                .flatMap(this::createCredential)
                .flatMapCompletable(this::saveCredential)
    }

    private fun extractGrant(authResponse: SessionResponse): Single<Authorization> {
        return if (authResponse.authorization != null) {
            Single.just(authResponse.authorization)
        } else {
            Single.error(PhoneValidationRequiredException(authResponse.hashUser,
                                                          User(authResponse.user)))
        }
    }

    private fun createAuthUserRequest(user: User, hash: String): Single<UserHashRequest> {
        val userProfile = UserProfile(user, true)

        return Single.just(UserHashRequest(userProfile, hash) )
    }

    private fun createCredential(authorizationResponse: Authorization): Single<Credential> {
        return Single.just(Credential(authorizationResponse))
    }

    private fun registerUser(authUserRequest: UserHashRequest): Single<SessionResponse> {
        return if (internetConnectionHelper.isEnabled()) {
            authService.registerUser(authUserRequest)
        } else {
            Single.error(NoInternetConnectionException())
        }
    }

    private fun saveCredential(credential: Credential): Completable {
        return if (credentialsDao.save(credential)) {
            Completable.complete()
        } else {
            Completable.error(WasntAbleToSaveException())
        }
    }

    //region SignUp

    private fun validateSignUp(user: User, hash: String, signInMethod: String): Completable {
        // validateUser always runs, but an empty hash takes priority over its errors; the
        // resulting InvalidParamsException holds at most one entry because validateUser stops at
        // the first failure.
        val listErrors = validateUser(user, signInMethod)
        return when {
            hash.isEmpty() -> {
                Completable.error(InvalidParamException("hashCode", "Param hashCode is empty"))

            }
            listErrors.isNotEmpty() -> {
                Completable.error(InvalidParamsException(listErrors.toTypedArray()))
            }
            else -> {
                Completable.complete()
            }
        }
    }

    /**
     * Checks fields in a fixed order, birthday, cpf, email, first name, last name, and returns as
     * soon as one fails, so only the first problem is ever reported.
     */
    private fun validateUser(user: User, signInMethod: String): List<InvalidParamException> {
        val listErrors = mutableListOf<InvalidParamException>()

        // age must be between 9 and 90 years
        user.birthday?.apply {
            // yearsSince is compared against inclusive bounds: 9 and 90 pass, 8 and 91 fail.
            if (this.yearsSince() < 9 || this.yearsSince() > 90) {
                listErrors.add(InvalidBirthDateException())
                return listErrors
            }
        } ?: run {
            listErrors.add(InvalidBirthDateException())
            return listErrors
        }

        user.cpf?.apply {
            // An empty cpf is rejected before CpfValidator is consulted.
            if (this.isEmpty() || !CpfValidator.isValid(this)) {
                listErrors.add(InvalidCpfException())
                return listErrors
            }
        } ?: run {
            listErrors.add(InvalidCpfException())
            return listErrors
        }

        user.email?.apply {
            // Only the facebook method may leave the email empty: with any other method an empty
            // email fails, with facebook it passes, while a non-empty email must validate for
            // every method.
            if ((this.isEmpty() && "facebook" != signInMethod) ||
                    (this.isNotEmpty() && !validationHelper.isEmailValid(this))) {
                listErrors.add(InvalidEmailException())
                return listErrors

            }
        } ?: run {
            // A null email is accepted only for the facebook method.
            if("facebook" != signInMethod) {
                listErrors.add(InvalidEmailException())
                return listErrors
            }
        }

        // isNullOrEmpty lets whitespace-only names such as a single space through.
        if (user.firstName.isNullOrEmpty()) {
            listErrors.add(InvalidNameException())
            return listErrors
        }

        if (user.lastName.isNullOrEmpty()) {
            listErrors.add(InvalidSurnameException())
            return listErrors
        }


        return listErrors
    }

    //endregion
}
