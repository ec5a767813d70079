/*
 * Declares registration steps that take a code and hash: completing a registration or registering
 * a new user with a user object, or confirming the code alone.
 */
package app.account

import br.com.jalvirel.gastro.domain.model.User
import io.reactivex.Completable

interface RegistrationService {
    fun completeRegistration(code: String?, hashCode: String?, user: User?): Completable
    fun registerNewUser(code: String?, hashCode: String?, user: User?): Completable
    fun confirmRegistrationCode(code: String?, hashCode: String?): Completable
}
