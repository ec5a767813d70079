/*
 * getUser and getUserHash default their tag, while the six write calls take the tag as a required
 * first argument. Each extension below shares its member's name but takes only the body. A
 * one-argument call such as saveUserProfile(profile) therefore cannot match the two-argument
 * member and resolves to the extension, which passes AUTHORIZATION. The writes answer with
 * Completable, so only success or failure reaches the caller.
 */
package app.service

import app.api2.CodeHashRequest
import app.api2.CodeRequest
import app.api2.HashResponse
import app.api2.LinkMapper
import app.api2.UserDetails
import app.api2.UserProfile
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Tag

/**
 * The legacy (Gson, RxJava) service of the signed-in user's profile. Every call is tagged
 * "Authorization", so RetrofitHelper adds the bearer token; the extension functions below pass
 * the tag for the callers.
 */
interface ProfileService {
    @GET("users/me")
    fun getUser(@Tag tag: String = AUTHORIZATION): Single<UserDetails>

    @GET("users/me/hash")
    fun getUserHash(@Tag tag: String = AUTHORIZATION): Single<HashResponse>

    /**
     * This write and the ones below have no default for their tag, so a caller must either pass it
     * or use the matching extension.
     */
    @POST("users/me/facebook")
    fun loginWithCodeHash(@Tag tag: String, @Body body: CodeHashRequest): Completable

    @POST("users/me/phone/sms")
    fun requestSmsCode(@Tag tag: String, @Body body: LinkMapper): Completable

    @POST("users/me/phone/call")
    fun requestCallCode(@Tag tag: String, @Body body: LinkMapper): Completable

    @POST("users/me/phone/sms/validate")
    fun verifySmsCode(@Tag tag: String, @Body body: CodeRequest): Completable

    @POST("users/me/phone/call/validate")
    fun verifyCallCode(@Tag tag: String, @Body body: CodeRequest): Completable

    /**
     * This is a PATCH, not a POST, and it sends the UserProfile body to users/me itself.
     */
    @PATCH("users/me")
    fun saveUserProfile(@Tag tag: String, @Body body: UserProfile): Completable
}

/** The tag RetrofitHelper's interceptor reads to add the bearer token. */
const val AUTHORIZATION = "Authorization"

/**
 * Each of these forwards its body, with the AUTHORIZATION tag, to the member of the same name.
 */
fun ProfileService.loginWithCodeHash(body: CodeHashRequest): Completable = loginWithCodeHash(AUTHORIZATION, body)

fun ProfileService.requestSmsCode(body: LinkMapper): Completable = requestSmsCode(AUTHORIZATION, body)

fun ProfileService.requestCallCode(body: LinkMapper): Completable = requestCallCode(AUTHORIZATION, body)

fun ProfileService.verifySmsCode(body: CodeRequest): Completable = verifySmsCode(AUTHORIZATION, body)

fun ProfileService.verifyCallCode(body: CodeRequest): Completable = verifyCallCode(AUTHORIZATION, body)

fun ProfileService.saveUserProfile(body: UserProfile): Completable = saveUserProfile(AUTHORIZATION, body)
