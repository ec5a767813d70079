package app.account

import mg.Single

/**
 * isTokenPresent answers synchronously. getToken's Single may emit a null token.
 */
interface TokenProvider {
    fun isTokenPresent(): Boolean
    fun checkTokenValidity(): Single<Boolean>
    fun getToken(operation: String): Single<String?>
}
