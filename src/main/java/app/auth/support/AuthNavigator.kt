/*
 * Launches the auth screens and third-party sign-in flows from a given Activity. The SMS
 * validation screen is started with an origin extra that tells it which flow to run, and its
 * results come back to the caller under request code 10002 or 10003. Facebook login is wrapped in
 * an Observable. A callback registered on one shared CallbackManager feeds that Observable's
 * emitter, but it only sees results if the host activity passes its onActivityResult through to
 * this object. Google sign-in only starts the platform intent, and the caller's activity must
 * handle its result.
 */
package app.auth.support

import android.app.Activity
import android.content.Intent
import app.logging.AppLogger
import br.com.jalvirel.gastro.domain.model.User
import br.com.jalvirel.gastro.modules.auth.RedirectMode
import br.com.jalvirel.gastro.modules.base.BaseActivity
import br.com.jalvirel.gastro.modules.dmvalidatesms.ValidateSmsActivity
import br.com.jalvirel.gastro.modules.legacy.LegacyFeature
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.util.concurrent.CancellationException

/**
 * USAGE: Intent control.
 *
 * */
object AuthNavigator {

    private val logger = AppLogger(this)
    var token: String = ""

    /**
     * One manager lives as long as this object. Every Facebook login registers its callback here,
     * and onActivityResult feeds it.
     */
    private val callbackManager = CallbackManager.Factory.create()

    /**
     * Auth
     */

    fun openEditEmail(activity: Activity) {
        // Shares request code 10002 with openEditPhone and openValidatePhone, so the request code
        // alone cannot tell these results apart.
        val intent = Intent(activity, ValidateSmsActivity::class.java).apply {
            putExtra("isEditPhone", true)
            putExtra("origin", "EDIT_EMAIL")
        }
        activity.startActivityForResult(intent, 10002)
    }

    fun openEditPhone(activity: Activity) {
        val intent = Intent(activity, ValidateSmsActivity::class.java).apply {
            putExtra("isEditPhone", true)
            putExtra("origin", "EDIT_PHONE")
        }
        activity.startActivityForResult(intent, 10002)
    }

    fun openLoginWithEmail(activity: Activity, redirectMode: RedirectMode) {
        val intent = Intent(activity, ValidateSmsActivity::class.java).apply {
            putExtra("isEditPhone", false)
            putExtra("origin", "LOGIN_WITH_EMAIL")
            // The enum is passed by name, so the receiving screen gets a string, not a
            // RedirectMode.
            putExtra("redirect-mode", redirectMode.name)
        }
        activity.startActivityForResult(intent, 10003)
    }

    /**
     * Facebook.
     *
     */
    fun facebookLoginObservable(activity: BaseActivity): Observable<String> {
        // Login starts inside the block given to Observable.create; the emitter receives the access token or
        // an error.
        return Observable.create { emitter -> startFacebookLogin(activity, emitter) }
    }

    /**
     * Logs out first so each call starts a new login. The callback bound to this emitter is
     * registered before login is launched, so the result has a listener waiting.
     */
    private fun startFacebookLogin(activity: BaseActivity, emitter: ObservableEmitter<String>) {
        LoginManager.getInstance().logOut() // always clear
        LoginManager.getInstance().registerCallback(
            callbackManager,
            FacebookLoginCallback(
                emitter
            )
        )
        LoginManager.getInstance().logInWithReadPermissions(
            activity,
            listOf("public_profile", "email")
        )
    }

    /**
     * Success emits the token with onNext and never calls onComplete, so subscribers get one value
     * and the stream stays open. Cancelling is turned into a CancellationException error.
     */
    class FacebookLoginCallback(private val emitter: ObservableEmitter<String>) :
        FacebookCallback<LoginResult> {

        override fun onError(error: FacebookException) {
            logger.logError("facebookLogin:onError:", error)
            emitter.onError(error)
        }

        override fun onSuccess(result: LoginResult) {
            logger.logInfo("facebookLogin:onSuccess")
            emitter.onNext(result.accessToken.token)
        }

        override fun onCancel() {
            logger.logInfo("facebookLogin:onCancel:")
            emitter.onError(CancellationException())
        }
    }

    /**
     * Google.
     *
     */
    fun startGoogleSignIn(activity: Activity) {
        // Requests an ID token for the configured googleSignInKey plus the email. Signing out
        // first clears this client's previous account, and the result arrives under request code
        // 30099.
        val googleSignInOptions =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(LegacyFeature.getConfig().googleSignInKey)
                .requestEmail()
                .build()
        val mGoogleSignInClient = GoogleSignIn.getClient(activity, googleSignInOptions)
        mGoogleSignInClient.signOut() // always clear
        activity.startActivityForResult(
            mGoogleSignInClient.signInIntent,
            30099
        )
    }

    /**
     * Only Facebook results are handled here. Results for Google sign-in and the SMS screen must
     * be read by the calling activity itself.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Validate SMS.
     *
     */
    fun openValidatePhone(
        activity: Activity,
        hashUser: String?,
        user: User?,
        redirectMode: RedirectMode
    ) {
        val intent = Intent(activity, ValidateSmsActivity::class.java).apply {
            putExtra("hashUser", hashUser)
            putExtra("user", user)
            putExtra("origin", "VALIDATE_PHONE")
            putExtra("redirect-mode", redirectMode.name)
        }
        activity.startActivityForResult(intent, 10002)
    }
}
