package app.service

import app.api2.CodeHashRequest
import app.api2.CodeOriginRequest
import app.api2.EmailRequest
import app.api2.PhoneCodeRequest
import app.api2.RenewTokenRequest
import app.api2.SessionResponse
import app.api2.UserHashRequest
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Tag

/**
 * The legacy (Gson, RxJava) sign-in service. Its calls carry no "Authorization" tag: they run
 * before there is a token, and refreshToken runs inside RetrofitHelper's interceptor.
 */
interface AuthService {
    @POST("auth/email")
    fun signInByEmail(@Body request: EmailRequest): Single<SessionResponse>

    @POST("auth/email/validate")
    fun authenticateEmail(@Body request: CodeHashRequest): Single<SessionResponse>

    @POST("auth/code")
    fun signInByCode(@Body request: CodeOriginRequest): Single<SessionResponse>

    @POST("auth/sms")
    fun sendCodeBySms(@Body request: PhoneCodeRequest): Observable<Boolean>

    @POST("auth/whatsapp")
    fun sendCodeByWhatsapp(@Body request: PhoneCodeRequest): Observable<Boolean>

    @POST("auth/sms/validate")
    fun authenticateSms(@Body request: PhoneCodeRequest): Single<SessionResponse>

    @POST("auth/whatsapp/validate")
    fun authenticateWhatsapp(@Body request: PhoneCodeRequest): Single<SessionResponse>

    @POST("auth/register")
    fun registerUser(@Body request: UserHashRequest): Single<SessionResponse>

    /** The same refresh, with a {refresh_token} body (RenewTokenUseCaseImpl). */
    @POST("auth/refresh")
    fun renewToken(@Body request: RenewTokenRequest): Single<SessionResponse>

    /** Ties the device (its Firebase installation id) to the signed-in user. */
    @POST("users/me/devices/{device_id}")
    fun unregisterDevice(@Path("device_id") deviceId: String, @Tag tag: String = AUTHORIZATION): Completable

    /** The refresh token goes as the bare body. */
    @POST("auth/refresh")
    fun refreshToken(@Body refreshToken: String): Call<SessionResponse>
}
