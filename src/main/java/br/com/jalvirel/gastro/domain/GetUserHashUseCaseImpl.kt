/*
 * Fetches the user's hash from the profile service. It fails early with
 * NoInternetConnectionException when the connectivity flag is off, and with a plain Exception when
 * the returned hash is null or empty.
 */
package br.com.jalvirel.gastro.domain

import app.account.ConfigService
import app.api2.HashResponse
import br.com.jalvirel.gastro.domain.exception.NoInternetConnectionException
import common.FeatureToggle
import io.reactivex.Completable
import io.reactivex.Single
import app.service.ProfileService

class GetUserHashUseCaseImpl(private val internetConnectionHelper: FeatureToggle,
                             private val userProfileService: ProfileService) : ConfigService {


    /**
     * The connectivity check is evaluated when getConfig is called. The hash request is subscribed
     * only after that check completes.
     */
    override fun getConfig(): Single<HashResponse> {
        return ensureInternet()
                .andThen(userProfileService.getUserHash())
                .flatMap { validateUser(it) }
    }

    private fun ensureInternet(): Completable {
        return if (internetConnectionHelper.isEnabled()) {
            Completable.complete()
        } else {
            Completable.error(NoInternetConnectionException())
        }
    }

    private fun validateUser(user: HashResponse): Single<HashResponse> {
        return if (!user.hash.isNullOrEmpty()) {
            Single.just(user)
        } else {
            Single.error(Exception())
        }
    }
}
