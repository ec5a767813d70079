/*
 * Forwards incoming message data straight to the injected push handler, and passes new tokens to
 * it on a background coroutine scope tied to the service's lifetime.
 */
package br.com.jalvirel.gastro.modules.push

import android.util.Log
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class DMFirebaseMessagingService : Hilt_DMFirebaseMessagingService() {
    /**
     * A supervisor job, so one failed token coroutine doesn't cancel later ones.
     */
    private val serviceJob = SupervisorJob()
    private val serviceScope = CoroutineScope(Dispatchers.Default + serviceJob)

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any token work still running once the service is gone.
        serviceJob.cancel()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        applicationPushHandler.handleMessage(this, remoteMessage.data)
    }

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        Log.d("FCM", "New token: $newToken")
        serviceScope.launch { applicationPushHandler.handleNewToken(this@DMFirebaseMessagingService, newToken) }
    }

    lateinit var applicationPushHandler: ApplicationPushHandler
}
