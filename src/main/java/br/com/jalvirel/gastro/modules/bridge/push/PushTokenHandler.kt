/*
 * When a new push token arrives, it is recorded with DeviceTokenManager, then an auth token is
 * fetched and passed to PushApi.registerToken through a Retrofit-built client, and the response
 * body is logged. Failures in the network part are logged, not thrown.
 */
package br.com.jalvirel.gastro.modules.bridge.push

import app.account.TokenProvider
import android.content.Context
import api.PushApi
import br.com.jalvirel.gastro.modules.push.PushHandler
import app.auth.support.DeviceTokenManager
import kotlinx.coroutines.rx2.await
import timber.log.Timber
import retrofit2.Retrofit
import retrofit2.await

class PushTokenHandler(
    private val getTokenUseCase: TokenProvider,
    private val retrofit: Retrofit,
) : PushHandler {

    private suspend fun sendRegistrationToServer(token: String) {
        // This runs before the try block, so an exception here reaches the caller of
        // handleNewToken and is not logged.
        DeviceTokenManager.getInstance().updateDeviceInfo(token)
        val api = retrofit.create(PushApi::class.java)
        try {
            val token = getTokenUseCase.getToken("sendRegistrationToServer").await()
            // A null auth token makes the !! throw, and the catch below logs it like a network
            // error.
            Timber.tag("PushTokenHandler").d(api.registerToken(token!!).await().string())
        } catch (e: Throwable) {
            Timber.tag("PushTokenHandler").e(e)
        }
    }

    override suspend fun handleNewToken(context: Context?, token: String) = sendRegistrationToServer(token)
}
