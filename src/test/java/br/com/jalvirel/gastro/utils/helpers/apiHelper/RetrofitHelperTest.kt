/*
 * Signs in, expires the account's tokens on the test server and starts from the splash screen. It
 * checks that the app refreshes its tokens, stores the new pair and sends users/me with the new
 * access token.
 */
package br.com.jalvirel.gastro.utils.helpers.apiHelper

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.storage.CredentialPreferenceStore
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.modules.SplashActivity
import br.com.jalvirel.gastro.modules.core.CoreActivity
import br.com.jalvirel.gastro.modules.splash.DataStoreLaunchPreference
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class RetrofitHelperTest {

    @Test
    fun anExpiredTokenIsRefreshedAndTheCallGoesThrough() {
        val expired = AppRun.signIn()
        AppRun.server.expireTokens("ana@example.com")
        // setFirstLaunch suspends, so it runs blocking; the splash is then expected to lead to
        // CoreActivity.
        runBlocking { DataStoreLaunchPreference(AppRun.context).setFirstLaunch(false) }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        AppRun.start<CoreActivity>(AppRun.awaitNextActivity(splash))

        // Collects the requests after the first auth/refresh; it is re-read on each call because
        // the list grows while the test waits.
        val afterRefresh = { AppRun.server.requests().dropWhile { !it.path().endsWith("auth/refresh") }.drop(1) }
        AppRun.awaitUntil("a call after the refresh") { afterRefresh().any { it.path().endsWith("users/me") } }
        val stored = CredentialPreferenceStore(AppRun.context).load()!!
        assertNotEquals(expired, stored.accessToken)
        assertNotEquals("stub-refresh-ana", stored.refreshToken)
        assertEquals("Bearer ${stored.accessToken}", afterRefresh().first { it.path().endsWith("users/me") }.header("Authorization"))
    }
}
