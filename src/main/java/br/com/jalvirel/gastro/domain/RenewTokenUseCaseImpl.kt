/*
 * Renews a session token by turning a refresh token into a new saved credential. refreshToken
 * reads the stored credential, calls the auth service with the given token, builds a credential
 * from the response's authorization and persists it. Each outcome reaches the caller through the
 * returned Single, either as the saved credential or as an error.
 */
package br.com.jalvirel.gastro.domain

import app.account.TokenRefresher
import app.service.AuthService
import app.storage.CredentialRepository
import app.api2.SessionResponse
import app.api2.RenewTokenRequest
import br.com.jalvirel.gastro.domain.exception.NoCredentialException
import br.com.jalvirel.gastro.domain.exception.WasntAbleToSaveException
import app.company.Credential
import io.reactivex.Single

class RenewTokenUseCaseImpl(
    private val credentialsDao: CredentialRepository,
    private val userAuthService: AuthService
) : TokenRefresher {

    private fun getStoredCredential(): Credential? = credentialsDao.load()

    private fun createRefreshRequest(refreshToken: String) = RenewTokenRequest(refreshToken)

    /**
     * The new credential is built from the response's authorization value alone and is wrapped in
     * a Single so it can join the flatMap chain.
     */
    private fun createCredential(authResponse: SessionResponse): Single<Credential> {
        val credential = Credential(authResponse.authorization)
        return Single.just(credential)
    }

    /**
     * The repository reports success as a Boolean, and false becomes WasntAbleToSaveException, so
     * subscribers never receive a credential that was not stored.
     */
    private fun saveCredential(credential: Credential): Single<Credential> {
        val credentialSaved = credentialsDao.save(credential)
        return if (credentialSaved) {
            Single.just(credential)
        } else {
            Single.error(WasntAbleToSaveException())
        }
    }

    override fun refreshToken(refreshToken: String): Single<Credential> {
        val credential = getStoredCredential()
        // Renewal needs a stored credential that already holds a refresh token
        return when {
            // The safe call sends both a missing credential and one with a null refresh token to
            // this branch. The repository read happens when refreshToken is called, not when the
            // Single is subscribed.
            credential?.refreshToken == null -> Single.error(NoCredentialException())
            else -> {
                // The request carries the refreshToken argument, not the value read from the
                // stored credential.
                createRefreshRequest(refreshToken)
                    .let(userAuthService::renewToken)
                    .flatMap(::createCredential)
                    .flatMap(::saveCredential)
            }
        }
    }
}
