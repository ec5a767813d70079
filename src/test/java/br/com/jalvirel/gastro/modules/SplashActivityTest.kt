/*
 * Starts the splash screen as a first launch and as a later launch, and checks where each one
 * hands over. The launch preference in the DataStore decides between the login and CoreActivity.
 * The splash finishes itself once it has started the next screen, and that screen has to reach the
 * resumed state when the test starts it.
 */
package br.com.jalvirel.gastro.modules

import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.modules.core.CoreActivity
import br.com.jalvirel.gastro.modules.login.LoginActivity
import br.com.jalvirel.gastro.modules.splash.DataStoreLaunchPreference
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class SplashActivityTest {

    @Test
    fun firstLaunchLandsOnLogin() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        // Runs the looper and the background work until the splash starts an activity, passing
        // over any permission request on the way.
        val next = AppRun.awaitNextActivity(splash)

        assertEquals(LoginActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)
        assertTrue(AppRun.start<LoginActivity>(next).lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED))
    }

    @Test
    fun laterLaunchLandsOnCore() {
        // This is set before the splash is built; without it the splash treats the run as a first
        // launch and opens the login, as the test above shows.
        runBlocking { DataStoreLaunchPreference(AppRun.context).setFirstLaunch(false) }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        val next = AppRun.awaitNextActivity(splash)

        assertEquals(CoreActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)
        assertTrue(AppRun.start<CoreActivity>(next).lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED))
    }
}
