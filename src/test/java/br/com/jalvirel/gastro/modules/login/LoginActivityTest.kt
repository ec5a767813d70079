package br.com.jalvirel.gastro.modules.login

import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.modules.core.CoreActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class LoginActivityTest {

    @Test
    fun googleSignInOfASignedUpAccountReachesTheServerAndLandsOnCore() {
        AppRun.server.tokenFor("ana@example.com")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

        // What the Google sign-in result hands the view model: the account's e-mail.
        ViewModelProvider(login)[LoginViewModel::class.java].handleGoogleSignIn("ana@example.com")
        val next = AppRun.awaitNextActivity(login)

        assertEquals(CoreActivity::class.java.name, next.component?.className)
        assertTrue(AppRun.server.requests().any { it.method() == "POST" && it.path().endsWith("auth/code") })
    }
}
