/*
 * Loads the current user from the profile service after checking connectivity and that a stored
 * credential exists. It then wraps the response in the domain User and records the user's id in
 * LoginPreferences.
 */
package br.com.jalvirel.gastro.domain

import app.account.TokenProvider
import app.account.UserRepository
import app.auth.support.LoginPreferences
import app.api2.UserDetails
import app.storage.CredentialRepository
import br.com.jalvirel.gastro.domain.exception.NoInternetConnectionException
import br.com.jalvirel.gastro.domain.exception.NoUserLoggedException
import br.com.jalvirel.gastro.domain.model.User
import common.FeatureToggle
import io.reactivex.Completable
import io.reactivex.Single
import app.service.ProfileService

class GetUserUseCaseImpl(private val internetConnectionHelper: FeatureToggle,
                         private val getTokenUseCase: TokenProvider,
                         private val userProfileService: ProfileService,
                         private val credentialsDao: CredentialRepository) : UserRepository {

    /**
     * On success the stored user id becomes the uuid, else the numeric id as text, else null when
     * both are absent.
     */
    override fun getCurrentUser(): Single<User> {
        return checkPrerequisites()
                .andThen(userProfileService.getUser())
                .flatMap(this::convertIntoUser)
                .doOnSuccess { LoginPreferences.userId = it.uuid ?: it.id?.toString() }

    }

    private fun checkPrerequisites(): Completable {
        // The checks run at call time and in this order. So with no connection,
        // NoInternetConnectionException wins even when no credential is stored.
        return when {
            !internetConnectionHelper.isEnabled() -> Completable.error(NoInternetConnectionException())
            credentialsDao.load() == null -> Completable.error(NoUserLoggedException())
            else -> Completable.complete()
        }
    }

    private fun convertIntoUser(userResponse: UserDetails): Single<User> {
        return Single.just(User(userResponse))
    }
}
