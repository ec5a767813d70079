/*
 * Builds the bearer authorization value from the stored credential, and refreshes it through the
 * token refresher when the access token is missing or expired. getToken and checkTokenValidity
 * make the same three-way choice. With no refresh token they fail with NoCredentialException, an
 * unexpired access token is used as is, and otherwise the refresh result decides. A stored
 * credential that fails JSON parsing is removed, reported to the error listener and turned into
 * NoCredentialException.
 */
package br.com.jalvirel.gastro.domain

import app.account.TokenProvider
import app.account.TokenRefresher
import app.company.Credential
import app.error.events.ErrorEventListener
import app.storage.CredentialRepository
import br.com.jalvirel.gastro.domain.exception.NoCredentialException
import com.google.gson.JsonSyntaxException
import android.util.Log
import java.util.Date
import io.reactivex.Single

class GetTokenUseCaseImpl(private val credentialsDao: CredentialRepository,
                          private val renewTokenUseCase: TokenRefresher,
                          private val logHelper: ErrorEventListener) : TokenProvider {

    override fun getToken(operation: String): Single<String?> {
        try {
            val credential = getCredential()
            return when {
                // A missing credential and a credential without a refresh token are handled alike,
                // since no renewal is possible without a refresh token.
                credential?.refreshToken == null -> Single.error(NoCredentialException())
                isTokenValid(credential) && credential.accessToken != null -> {
                    Single.just("Bearer ${credential.accessToken}")
                }
                else -> {
                    // The refresh runs only on subscription. A renewed credential without an
                    // access token is logged and fails the stream, otherwise its token gets the
                    // Bearer prefix.
                    renewTokenUseCase.refreshToken(credential.refreshToken).map { renewedCredential ->
                        if (renewedCredential.accessToken == null) {
                            logFailure(operation, NoCredentialException())
                            throw NoCredentialException()
                        } else {
                            "Bearer ${renewedCredential.accessToken}"
                        }
                    }
                }
            }
        } catch (e: JsonSyntaxException) {
            // This catch only covers parsing during the synchronous load above. Removing the
            // stored entry means the next call finds no credential and fails at once with
            // NoCredentialException.
            credentialsDao.remove()
            logFailure(operation, e)
            return Single.error(NoCredentialException())
        }
    }

    /**
     * Makes the same choice as getToken but yields true instead of the header, and logs failures
     * under the fixed operation name Start Splash.
     */
    override fun checkTokenValidity(): Single<Boolean> {
        try {
            credentialsDao.clear()
            val credential = getCredential()
            return when {
                credential?.refreshToken == null -> Single.error(NoCredentialException())
                isTokenValid(credential) && credential.accessToken != null -> {
                    Single.just(true)
                }
                else -> {
                    renewTokenUseCase.refreshToken(credential.refreshToken).map { renewedCredential ->
                        if (renewedCredential.accessToken == null) {
                            Log.i("RENEW TOKEN", "DEU RUIM")
                            logFailure("Start Splash", NoCredentialException())
                            throw NoCredentialException()
                        } else {
                            Log.i("RENEW TOKEN", "RENOVOU")
                            true
                        }
                    }
                }
            }
        } catch (e: JsonSyntaxException) {
            credentialsDao.remove()
            logFailure("Start Splash", e)
            return Single.error(NoCredentialException())
        }
    }

    override fun isTokenPresent(): Boolean {
        return credentialsDao.load() != null
    }

    private fun getCredential(): Credential? {
        return credentialsDao.load()
    }

    /**
     * The token counts as valid only when its expiry is strictly after now. An expiry one second
     * ago, or a null expiry, sends callers down the refresh branch.
     */
    private fun isTokenValid(credential: Credential): Boolean {
        val now = Date()
        return credential.expireDate != null &&
                credential.expireDate.after(now)
    }

    /**
     * A null operation skips both the event and the error report.
     */
    private fun logFailure(operation: String?, error: Exception) {
        operation?.apply {
            logHelper.onEvent(this)
            logHelper.onError(error)
        }
    }
}
