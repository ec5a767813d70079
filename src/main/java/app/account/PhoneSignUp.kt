/*
 * Declares sign-up by phone number or by code, each with a nullable hash and user.
 */
package app.account

import br.com.jalvirel.gastro.domain.model.User
import io.reactivex.Completable

interface PhoneSignUp {
    fun signUpWithPhone(number: String?, hashCode: String?, user: User?): Completable
    fun signUpWithCode(code: String?, hashCode: String?, user: User?): Completable
}
