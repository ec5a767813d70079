package br.com.jalvirel.gastro.modules.login

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.R
import br.com.jalvirel.gastro.modules.SplashActivity
import br.com.jalvirel.gastro.modules.core.CoreActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class LoginActivityTest {

    @Test
    fun chooserShowsItsEntriesWithWordsAndTheGuestEntryLandsOnCore() {
        val login = AppRun.start<LoginActivity>(AppRun.awaitNextActivity(Robolectric.buildActivity(SplashActivity::class.java).setup().get()))

        val entries = listOf(R.id.btEmailLogin, R.id.btGoogleLogin, R.id.btnGuest).map { login.requireViewById<Button>(it) }
        assertTrue(entries.all { it.visibility == View.VISIBLE && it.text.isNotBlank() })
        assertEquals("off in the remote config", View.GONE, login.requireViewById<View>(R.id.btFacebookLogin).visibility)
        assertTrue("one under another", entries.zipWithNext().all { (a, b) -> a.bottom <= b.top })
        login.requireViewById<Button>(R.id.btnGuest).performClick()

        assertEquals(CoreActivity::class.java.name, AppRun.awaitNextActivity(login).component?.className)
    }

    @Test
    fun termsTextOpensTheRemoteConfigLinks() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val terms = login.requireViewById<TextView>(R.id.tvTermsAndPrivacy)
        val text = terms.text as Spanned

        val opened = text.getSpans(0, text.length, ClickableSpan::class.java).associate { span ->
            span.onClick(terms)
            text.substring(text.getSpanStart(span), text.getSpanEnd(span)) to shadowOf(login).nextStartedActivity
        }

        assertEquals(
            mapOf("Cookie Policy" to "https://example.com/cookies", "Data Privacy Policy" to "https://example.com/privacy",
                "Terms of Use" to "https://example.com/terms"),
            opened.mapValues { (_, intent) -> intent.also { assertEquals(Intent.ACTION_VIEW, it.action) }.dataString },
        )
    }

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
