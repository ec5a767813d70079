/*
 * Declares sending a code by SMS or by call, and verifying a code while noting its channel.
 */
package app.account

import io.reactivex.Completable

interface PhoneVerification {
    fun sendSmsCode(phone: String): Completable
    fun sendCallCode(phone: String): Completable
    fun verifyCode(code: String, cameFromSMS: Boolean): Completable
}
