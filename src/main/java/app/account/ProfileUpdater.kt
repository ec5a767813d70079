/*
 * Declares a profile update for a user that completes or fails without a value.
 */
package app.account

import br.com.jalvirel.gastro.domain.model.User
import io.reactivex.Completable

interface ProfileUpdater {
    fun updateProfile(user: User): Completable
}
