/*
 * Checks that a new Firebase push token given to the messaging service is sent to the server for
 * the signed-in user.
 */
package br.com.jalvirel.gastro.modules.push

import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.jalvirel.gastro.AppRun
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import java.util.Base64

@RunWith(AndroidJUnit4::class)
class DMFirebaseMessagingServiceTest {

    @Test
    fun aNewPushTokenReachesTheServer() {
        AppRun.signIn()
        val service = Robolectric.buildService(DMFirebaseMessagingService::class.java).create().get()

        // Called directly on the created service, as Firebase would call it when the token
        // changes.
        service.onNewToken("fcm-token-1")

        AppRun.awaitRequest("POST", "users/me/push-token")
        val sent = AppRun.server.requests().last { it.path().endsWith("users/me/push-token") }.header("X-DM-DeviceInfo")
        // The header is split on dots and its second part is base64url-decoded to JSON claims,
        // which must carry the new token.
        val claims = String(Base64.getUrlDecoder().decode(sent.split(".")[1]))
        assertTrue(claims, claims.contains("\"token\":\"fcm-token-1\""))
    }
}
