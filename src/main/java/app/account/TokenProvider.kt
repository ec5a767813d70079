/*
 * Declares a synchronous token presence check, an asynchronous validity check and token retrieval
 * per operation.
 */
package app.account

import io.reactivex.Single

interface TokenProvider {
    fun isTokenPresent(): Boolean
    fun checkTokenValidity(): Single<Boolean>
    fun getToken(operation: String): Single<String?>
}
