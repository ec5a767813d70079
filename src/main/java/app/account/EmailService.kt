/*
 * Declares email lookup returning a session, code verification tagged with an origin, and device
 * unregistration.
 */
package app.account

import app.api2.SessionResponse
import io.reactivex.Completable
import io.reactivex.Single

interface EmailService {
    fun lookupEmail(email: String): Single<SessionResponse>
    fun verifyEmailCode(code: String, origin: Int): Completable
    fun unregisterDevice(deviceId: String?): Completable
}
