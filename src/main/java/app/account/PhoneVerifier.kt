/*
 * Sends phone verification codes by SMS or voice call and verifies a received code through the
 * profile service. Each public method first runs a local check Completable, which fails when
 * connectivity is off or the input is empty. The network call is chained with andThen, so it is
 * subscribed only once the check completes. Sending wraps the phone number in LinkMapper.
 * Verifying wraps the code in CodeRequest and picks the SMS or call endpoint from the cameFromSMS
 * flag.
 */
package app.account

import app.api2.CodeRequest
import app.api2.LinkMapper
import common.FeatureToggle
import io.reactivex.Completable
import io.reactivex.CompletableSource
import app.service.ProfileService
import app.service.requestCallCode
import app.service.requestSmsCode
import app.service.verifyCallCode
import app.service.verifySmsCode
import br.com.jalvirel.gastro.domain.exception.InvalidParamException
import br.com.jalvirel.gastro.domain.exception.NoInternetConnectionException

class PhoneVerifier(
    private val internetConnectionHelper: FeatureToggle,
    private val getTokenUseCase: TokenProvider,
    private val userProfileService: ProfileService,
) : PhoneVerification {
    /**
     * The SMS request Completable is built as soon as this method is called, but it is subscribed
     * only after validatePhone completes.
     */
    override fun sendSmsCode(phone: String): Completable {
        return validatePhone(phone)
            .andThen(
                userProfileService.requestSmsCode(
                    LinkMapper(phone),
                )
            )
    }

    override fun sendCallCode(phone: String): Completable {
        return validatePhone(phone)
            .andThen(
                userProfileService.requestCallCode(
                    LinkMapper(phone),
                )
            )
    }

    override fun verifyCode(code: String, cameFromSMS: Boolean): Completable {
        return validateCode(code)
            .andThen(
                Completable.defer {
                    requestVerification(code, cameFromSMS)
                }
            )
    }

    private fun requestVerification(
        code: String,
        cameFromSMS: Boolean
    ): CompletableSource {
        val body = CodeRequest(code)
        // true routes to the SMS verification endpoint and false to the call endpoint, with the
        // same CodeRequest body for both.
        return if (cameFromSMS) {
            userProfileService.verifySmsCode(body)
        } else {
            userProfileService.verifyCallCode(body)
        }
    }

    private fun validateCode(code: String): Completable {
        return when {
            // Connectivity is tested before the code, so while offline an empty code is reported
            // as no connection.
            !internetConnectionHelper.isEnabled() ->
                Completable.error(NoInternetConnectionException())

            code.isEmpty() ->
                Completable.error(InvalidParamException("code", "Invalid code"))

            else ->
                Completable.complete()
        }
    }

    private fun validatePhone(phone: String): Completable {
        return when {
            !internetConnectionHelper.isEnabled() ->
                Completable.error(NoInternetConnectionException())

            phone.isEmpty() ->
                Completable.error(InvalidParamException("token", "Invalid Facebook token"))

            else ->
                Completable.complete()
        }
    }
}
