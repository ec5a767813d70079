/*
 * Validates sign-up input, builds a PhoneCodeRequest and asks the auth service to send a
 * verification code. signUpWithPhone sends the code by WhatsApp and signUpWithCode sends it by
 * SMS. Sending only happens while the injected feature toggle is enabled; otherwise the stream
 * fails with NoInternetConnectionException. A false reply from the service becomes an error, and
 * each public method exposes only completion or failure as a Completable.
 */
package br.com.jalvirel.gastro.domain

import app.account.PhoneSignUp
import app.service.AuthService
import app.api2.PhoneCodeRequest
import app.api2.UserProfile
import br.com.jalvirel.gastro.domain.exception.InvalidParamException
import br.com.jalvirel.gastro.domain.exception.NoInternetConnectionException
import br.com.jalvirel.gastro.domain.model.User
import common.FeatureToggle
import io.reactivex.Completable
import io.reactivex.Observable

class SendSmsUseCaseImpl(
    private val internetConnectionHelper: FeatureToggle,
    private val authService: AuthService
) : PhoneSignUp {

    /**
     * Because sendWhatsapp defaults to false, a call with no argument takes the SMS path. The
     * toggle is checked each time sendCode runs inside flatMap, not when the chain is assembled.
     */
    private fun PhoneCodeRequest.sendCode(sendWhatsapp: Boolean = false): Observable<Boolean> {
        return if (internetConnectionHelper.isEnabled()) {
            if (sendWhatsapp) {
                authService.sendCodeByWhatsapp(this)
            } else {
                authService.sendCodeBySms(this)
            }
        } else {
            Observable.error(NoInternetConnectionException())
        }
    }


    /**
     * A false reply is turned into a plain Exception with no message, which ends the stream and
     * becomes the Completable's error.
     */
    private fun Boolean.ensureSuccess(): Observable<Boolean> {
        return when (this) {
            true -> Observable.just(this)
            else -> Observable.error(Exception())
        }
    }

    /**
     * Checks run in order and the first failure wins, so an empty number never reaches the length
     * check. For example, a 10-character number fails with the second message even when hashCode
     * is also empty. The length check counts every character, including any formatting characters.
     */
    private fun validateInput(number: String, hashCode: String): Completable =
        when {
            number.isEmpty() -> Completable.error(
                InvalidParamException(
                    "number",
                    "Numero de telefone não poder ser vazio."
                )
            )
            number.length < 11 -> Completable.error(
                InvalidParamException(
                    "number",
                    "Verifique se o numero esta correto."
                )
            )
            hashCode.isEmpty() -> Completable.error(
                InvalidParamException("hashCode", "Param hashCode is empty")
            )
            else -> Completable.complete()
        }

    /**
     * The same string fills both code and phone, and the user is wrapped in UserProfile with
     * false.
     */
    private fun buildPayload(number: String, hashCode: String, user: User): Observable<PhoneCodeRequest> {
        val payload = PhoneCodeRequest(
            code = number,
            phone = number,
            user = UserProfile(user, false),
            hashUser = hashCode
        )

        return Observable.just(payload)
    }

    private fun completion(): Completable = Completable.complete()

    /**
     * orEmpty turns a null number or hashCode into "", so nulls fail validation as empty input.
     * defer postpones buildPayload until validation has completed, so these !! calls only run on
     * checked, non-empty values. The user is not validated, and a null user makes its !! throw
     * inside defer, where RxJava delivers it as an error.
     */
    override fun signUpWithPhone(number: String?, hashCode: String?, user: User?): Completable =
        validateInput(number.orEmpty(), hashCode.orEmpty())
            .andThen(Observable.defer { buildPayload(number!!, hashCode!!, user!!) })
            .flatMap { it.sendCode(sendWhatsapp = true) }
            .flatMap { it.ensureSuccess() }
            .flatMapCompletable { completion() }

    /**
     * The code goes through the same phone-number checks, so it must be at least 11 characters
     * long. It is also passed as the payload's number, which fills both code and phone.
     */
    override fun signUpWithCode(code: String?, hashCode: String?, user: User?): Completable =
        validateInput(code.orEmpty(), hashCode.orEmpty())
            .andThen(Observable.defer { buildPayload(code!!, hashCode!!, user!!) })
            .flatMap { it.sendCode() }
            .flatMap { it.ensureSuccess() }
            .flatMapCompletable { completion() }
}
