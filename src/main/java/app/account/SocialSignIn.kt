/*
 * Declares sign-in with a user, a hash and a named sign-in method.
 */
package app.account

import br.com.jalvirel.gastro.domain.model.User
import io.reactivex.Completable

interface SocialSignIn {
    fun signInWithProvider(user: User?, hash: String?, signInMethod: String?): Completable
}
