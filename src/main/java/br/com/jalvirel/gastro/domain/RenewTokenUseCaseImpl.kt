package br.com.jalvirel.gastro.domain

import app.account.TokenRefresher
import app.auth.AuthService
import app.storage.CredentialRepository
import br.com.jalvirel.gastro.data.remote.model.AuthResponse
import app.api2.RenewTokenRequest
import br.com.jalvirel.gastro.domain.exception.NoCredentialException
import br.com.jalvirel.gastro.domain.exception.WasntAbleToSaveException
import app.company.Credential
import io.reactivex.Observable

class RenewTokenUseCaseImpl(
    private val credentialsDao: CredentialRepository,
    private val userAuthService: AuthService
) : TokenRefresher {

    private fun getStoredCredential(): Credential? = credentialsDao.load()

    private fun createRefreshRequest(refreshToken: String) = RenewTokenRequest(refreshToken)

    private fun createCredential(authResponse: AuthResponse): Observable<Credential> {
        val credential = Credential(authResponse.authorization)
        return Observable.just(credential)
    }

    private fun saveCredential(credential: Credential): Observable<Credential> {
        val credentialSaved = credentialsDao.save(credential)
        return if (credentialSaved) {
            Observable.just(credential)
        } else {
            // A failed save ends the stream with an error, so subscribers only receive a
            // credential that was persisted.
            Observable.error(WasntAbleToSaveException())
        }
    }

    override fun renewToken(refreshToken: String): Observable<Credential> {
        // Read when renewToken is called, not when the returned Observable is subscribed, so it
        // reflects the store at call time.
        val credential = getStoredCredential()
        // Renewal needs a stored credential that already holds a refresh token
        return when {
            credential?.refreshToken == null -> Observable.error(NoCredentialException())
            else -> {
                // The request carries the refreshToken argument; the stored credential's token
                // only decides whether renewal proceeds.
                createRefreshRequest(refreshToken)
                    .let(userAuthService::renewToken)
                    .flatMap(::createCredential)
                    .flatMap(::saveCredential)
            }
        }
    }
}
