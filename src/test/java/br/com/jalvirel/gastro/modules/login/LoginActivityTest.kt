/*
 * Exercises the login chooser: which entries show under the default remote config, the links
 * inside the terms text, and the three sign-in routes. For Google and Facebook the test does not
 * run their screens. Instead it captures the intent the app starts for a result, builds the answer
 * the provider's screen would return, and feeds it back with receiveResult. It then checks that
 * the app lands on the main screen and posted the account or token to auth/code. The @After hook
 * reloads remote config so the Facebook flag does not carry over to other tests.
 */
package br.com.jalvirel.gastro.modules.login

import android.accounts.Account
import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.R
import br.com.jalvirel.gastro.modules.SplashActivity
import br.com.jalvirel.gastro.modules.core.CoreActivity
import br.com.jalvirel.gastro.modules.dmvalidatesms.ValidateSmsActivity
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookActivity
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.gms.common.api.Status
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class LoginActivityTest {

    /** Back to the settings file's flags, for the test that turns the Facebook entry on. */
    @After
    fun defaultRemoteConfig() {
        System.clearProperty("remoteconfig.settings")
        // Fetch comes before activate, so the reloaded values take effect.
        FirebaseRemoteConfig.getInstance().apply { fetch(); activate() }
    }

    @Test
    fun chooserShowsItsEntriesWithWordsAndTheGuestEntryLandsOnCore() {
        // The splash screen's next activity is taken as the login screen and launched from its
        // intent.
        val login = AppRun.start<LoginActivity>(AppRun.awaitNextActivity(Robolectric.buildActivity(SplashActivity::class.java).setup().get()))

        val entries = listOf(R.id.btEmailLogin, R.id.btGoogleLogin, R.id.btnGuest).map { login.requireViewById<Button>(it) }
        assertTrue(entries.all { it.visibility == View.VISIBLE && it.text.isNotBlank() })
        assertEquals("off in the remote config", View.GONE, login.requireViewById<View>(R.id.btFacebookLogin).visibility)
        // zipWithNext pairs each entry with the one after it; each must end at or above where the
        // next one begins.
        assertTrue("one under another", entries.zipWithNext().all { (a, b) -> a.bottom <= b.top })
        login.requireViewById<Button>(R.id.btnGuest).performClick()

        assertEquals(CoreActivity::class.java.name, AppRun.awaitNextActivity(login).component?.className)
    }

    @Test
    fun termsTextOpensTheRemoteConfigLinks() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val terms = login.requireViewById<TextView>(R.id.tvTermsAndPrivacy)
        val text = terms.text as Spanned

        // Each span is clicked in turn, and its covered text is mapped to the intent it started;
        // associate keeps the last intent if a text repeats.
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
    fun theEmailAndGoogleEntriesLeadToTheirSignInAndGooglesAnswerLandsOnCore() {
        // Called for its effect on the server; the returned token is not used.
        AppRun.server.tokenFor("ana@example.com")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

        login.requireViewById<Button>(R.id.btEmailLogin).performClick()
        val email = shadowOf(login).nextStartedActivityForResult
        // The pairs compare class and request code in one assertion; the codes are the ones the
        // login screen passes.
        assertEquals(ValidateSmsActivity::class.java.name to 10003, email.intent.component?.className to email.requestCode)

        login.requireViewById<Button>(R.id.btGoogleLogin).performClick()
        val google = shadowOf(login).nextStartedActivityForResult
        assertEquals(SignInHubActivity::class.java.name to 30099, google.intent.component?.className to google.requestCode)
        // Google's sign-in hub answers as it does for Ana's account; the app's own code takes it from there.
        val answer = Intent().putExtra("googleSignInAccount", GoogleSignInAccount.fromAccount(Account("ana@example.com", "com.google")))
            .putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
        // Cleared so the next awaited activity is the one the result starts, not the earlier
        // sign-in intents.
        shadowOf(login).clearNextStartedActivities()
        shadowOf(login).receiveResult(google.intent, Activity.RESULT_OK, answer)

        assertEquals(CoreActivity::class.java.name, AppRun.awaitNextActivity(login).component?.className)
        assertTrue(AppRun.server.requests().any { it.method() == "POST" && it.path().endsWith("auth/code") && it.body()?.contains("ana@example.com") == true })
    }

    @Test
    fun theFacebookEntryWithItsFlagSignsInWithFacebooksTokenAndLandsOnCore() {
        AppRun.useRemoteConfig("is_facebook_login_enabled=true")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

        AppRun.tap(login, login.getString(R.string.login_facebook_button))
        val facebook = shadowOf(login).nextStartedActivityForResult
        assertEquals(FacebookActivity::class.java.name, facebook.intent.component?.className)
        // Facebook's login screen answers as it does for Ana's account; the app's own code takes it from there.
        val request = facebook.intent.getBundleExtra(LoginFragment.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        // The token is built from the request's own application id and permissions, so it matches
        // what was asked for.
        val token = AccessToken("fb-token-ana", request.applicationId, "fb-ana", request.permissions, null, null, AccessTokenSource.WEB_VIEW, null, null, null)
        shadowOf(login).clearNextStartedActivities()
        shadowOf(login).receiveResult(facebook.intent, Activity.RESULT_OK, Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token)))

        assertEquals(CoreActivity::class.java.name, AppRun.awaitNextActivity(login).component?.className)
        // The POST body must carry Facebook's token, which shows the app forwards it.
        assertTrue(AppRun.server.requests().any { it.method() == "POST" && it.path().endsWith("auth/code") && it.body()?.contains("fb-token-ana") == true })
    }
}
