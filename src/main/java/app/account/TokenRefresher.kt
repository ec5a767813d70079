/*
 * Declares exchanging a refresh token for a new Credential.
 */
package app.account

import app.company.Credential
import io.reactivex.Single

interface TokenRefresher {
    fun refreshToken(refreshToken: String): Single<Credential>
}
