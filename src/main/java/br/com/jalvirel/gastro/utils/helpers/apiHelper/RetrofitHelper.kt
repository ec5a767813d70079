/*
 * A process-wide singleton builds one Retrofit instance over an OkHttp client. The client's
 * interceptor adds device, version and content headers to every request, attaches a bearer token
 * to requests tagged "Authorization", and on a 401 or 403 uses the stored refresh token to renew
 * credentials and retry. initialize should run before createOkHttpClient or obtainRetrofit.
 * Otherwise no cache is used, body logging stays off and no stored credentials are read.
 * parseHttpError decodes an HttpException error body with the same Retrofit's converters.
 */
package br.com.jalvirel.gastro.utils.helpers.apiHelper

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log
import br.com.jalvirel.gastro.domain.exception.NoCredentialException
import br.com.jalvirel.gastro.modules.legacy.LegacyFeature
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import app.constants.ApiUrls
import app.company.Credential
import app.auth.support.DeviceTokenManager
import java.io.File
import java.io.IOException
import java.util.Date
import kotlinx.coroutines.runBlocking
import app.logging.AppLogger
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.service.AuthService
import app.storage.CredentialPreferenceStore
import app.storage.CredentialRepository

object RetrofitHelper {
    private val logger = AppLogger(this)

    private fun createGson(): Gson {
        return GsonBuilder().setLenient().create()
    }

    /**
     * The interceptor also uses this instance for the refresh call, so that call goes through the
     * same client and interceptor.
     */
    var retrofit: Retrofit? = null
        private set
    var credentialStorage: CredentialRepository? = null
        private set

    /**
     * A null mockUrl falls back to ApiUrls.baseUrl, and the lenient Gson accepts JSON that strict
     * parsing would reject.
     */
    private fun initRetrofit(mockUrl: String?, okHttpClient: OkHttpClient) {
        retrofit = Retrofit.Builder()
            .baseUrl(mockUrl ?: ApiUrls.baseUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(createGson()))
            .client(okHttpClient)
            .build()
    }

    fun createOkHttpClient(): OkHttpClient {
        // Full body logging depends on the debuggable flag, which only initialize can set to true.
        val loggingLevel = if (isDebuggable) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        val httpLoggingInterceptor = HttpLoggingInterceptor().setLevel(loggingLevel)
        val dispatcher = Dispatcher()
        // restricts request concurrency to one
        dispatcher.maxRequests = 1
        // 2097152 bytes is 2 MiB; the cache stays null when initialize has not yet supplied a
        // directory.
        val cache = cacheDir?.let { Cache(it, 2097152) }
        // Application interceptors run in the order they are added. The logging interceptor sees
        // the request before the authentication interceptor adds its headers.
        return OkHttpClient.Builder().dispatcher(dispatcher)
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(AuthenticationInterceptorRefreshToken(this))
            .cache(cache)
            .build()
    }

    /**
     * Only the first call's arguments take effect. Later calls return the stored instance even if
     * they pass a different mockUrl or client.
     */
    fun obtainRetrofit(mockUrl: String? = null, okHttpClient: OkHttpClient = createOkHttpClient()): Retrofit {
        if (retrofit == null) {
            initRetrofit(mockUrl, okHttpClient)
        }
        return retrofit!!
    }

    private var cacheDir: File? = null
    private var isDebuggable: Boolean = false
    /**
     * Stores the credential repository, cache directory and debuggable flag that the other methods
     * read later.
     */
    fun initialize(context: Context) {
        credentialStorage = CredentialPreferenceStore(context)
        cacheDir = context.cacheDir
        isDebuggable = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }

    class AuthenticationInterceptorRefreshToken(private val retrofitHelper: RetrofitHelper) : Interceptor {
        @Synchronized
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            // Both the lock and @Synchronized serialize requests through this interceptor, so only
            // one refresh can run at a time.
            synchronized(this) {
                var request = chain.request()
                val deviceInfo: String? = DeviceTokenManager.getInstance().buildJwt()
                if (deviceInfo != null) {
                    request = request.newBuilder().addHeader("X-DM-DeviceInfo", deviceInfo).build()
                }
                val storage = credentialStorage?.load()
                // Only requests whose String tag equals "Authorization" get the bearer token and
                // the 401/403 refresh handling; other requests get just the common headers.
                val tag = request.tag(String::class.java)
                val isAuthorization = tag == "Authorization"
                if (isAuthorization && storage?.accessToken != null) {
                    request = request.newBuilder()
                        .addHeader("Authorization", "Bearer " + storage.accessToken)
                        .build()
                }
                request = request.newBuilder()
                    .addHeader("X-DM-AppVersion", LegacyFeature.getConfig().versionName)
                    .addHeader("Content-Type", "application/json")
                    .build()
                val response = chain.proceed(request)
                // Both 401 and 403 count as an expired or invalid access token.
                if (isAuthorization && (response.code == 403 || response.code == 401)) {
                    val token = storage?.refreshToken
                    if (token != null && !token.isEmpty()) {
                        // The first response is closed before another call is made, because OkHttp
                        // requires a response to be closed before the chain proceeds again.
                        response.close()
                        // execute() is synchronous, so runBlocking just runs the refresh on the
                        // current thread and waits for its result.
                        val call = runBlocking {
                            retrofit?.create(AuthService::class.java)
                                ?.refreshToken(token)?.execute()
                        }
                        if (call?.code() == 200) {
                            val sessionResponse = call.body()
                            val authorization = sessionResponse?.authorization
                            if (authorization != null) {
                                val expireAt = authorization.expireAt
                                // expireAt holds seconds, and Date takes milliseconds; for
                                // example, 3600 becomes 3600000.
                                val expirationDate = if (expireAt != null) Date((expireAt.toLong() * 1000)) else null
                                credentialStorage?.save(
                                    Credential(
                                        authorization.accessToken,
                                        authorization.refreshToken,
                                        expirationDate
                                    )
                                )
                            }
                            val accessToken = sessionResponse?.authorization?.accessToken
                            // header() replaces the Authorization value added earlier instead of
                            // adding a second one.
                            request = request.newBuilder()
                                .header("Authorization", "Bearer " + accessToken)
                                .build()
                            // The retry's response is returned as it is, and no second refresh is
                            // tried if it fails again.
                            return chain.proceed(request)
                        } else {
                            // A refresh that fails or returns a non-200 status clears the stored
                            // credentials before signalling that no credential is available.
                            credentialStorage?.remove()
                            throw NoCredentialException()
                        }
                    }

                    // Without a usable refresh token, the 401/403 response is closed and the
                    // request fails the same way.
                    response.close()
                    throw NoCredentialException()
                }
                return response
            }
        }
    }

    /**
     * Returns null for any throwable other than HttpException and for any error body that cannot
     * be converted.
     */
    fun <T> parseHttpError(throwable: Throwable, classType: Class<T>): T? {
        if (throwable is HttpException) {
            val eventTrace = hashMapOf(
                "localizedMessage" to throwable.localizedMessage,
                "message" to throwable.message.orEmpty(),
                "classType" to classType.simpleName
            )
            try {
                val errorBody = throwable.response()?.errorBody()

                // toString() is used instead of reading the stream, so the converter below still
                // receives the body's unread content.
                eventTrace["body"] = errorBody?.let { it.toString() }.orEmpty()
                Log.d("ERROREVALUATION", throwable.response()?.errorBody().toString())
                // Passing no annotations makes Retrofit pick the registered Gson converter for
                // classType.
                val converter = retrofit?.responseBodyConverter<T>(classType, arrayOfNulls(0))
                return converter?.convert(errorBody)
            } catch (i: IOException) {
                logger.logError(Log.getStackTraceString(i))
                eventTrace["logger"] = Log.getStackTraceString(i)
            } catch (e: NullPointerException) {
                logger.logError(Log.getStackTraceString(e))
                eventTrace["logger"] = Log.getStackTraceString(e)
            } catch (e: Exception) {
                logger.logError(Log.getStackTraceString(e))
                eventTrace["logger"] = Log.getStackTraceString(e)
            }

            // This point is reached only after conversion throws, so the trace always carries the
            // stack text of the failure.
            logger.logInfo("trace_error_teste", customKeysMap = eventTrace)
            return null
        } else {
            return null
        }
    }
}
