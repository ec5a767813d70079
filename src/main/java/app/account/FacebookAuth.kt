/*
 * Declares login from a Facebook token and user hash as a Completable.
 */
package app.account

import io.reactivex.Completable

interface FacebookAuth {
    fun loginWithFacebook(token: String, hashUser: String): Completable
}
