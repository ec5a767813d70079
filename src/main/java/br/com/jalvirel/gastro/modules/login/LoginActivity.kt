/*
 * Shows a login screen with Google, Facebook, email and guest options, and decides where the user
 * goes next. The Google, Facebook and email handlers record an analytics event, store the chosen
 * method in AuthNavigator.token, and hand off to AuthNavigator or the view model. Results come
 * back either as LoginViewModel.loginState updates handled in observeViewState or through
 * onActivityResult. Both paths lead to navigateAfterLogin, finish, or a registration or validation
 * screen. onCreate must inflate the binding first, because the view model setup, listeners, button
 * visibility and terms links all read it.
 */
package br.com.jalvirel.gastro.modules.login

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.analytics.HomeAnalytics
import app.analytics2.AppOpenEvent
import app.analytics3.AnalyticsTracker
import app.auth.support.AuthNavigator
import app.auth.support.ThemeManager
import app.cart.defaults.CartRepository
import app.checkout.CheckoutLauncher
import app.legacy.StringIds
import binding.ActivityLoginBinding
import app.util.setClickableSpan
import br.com.jalvirel.gastro.domain.model.User
import br.com.jalvirel.gastro.modules.auth.RedirectMode
import br.com.jalvirel.gastro.modules.core.CoreActivity
import br.com.jalvirel.gastro.modules.register.RegisterActivity
import colors.ColorIds
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import common.AppConfig
import preferences.UserPreferenceHelper
import reporting.ErrorReporter
import javax.inject.Inject

class LoginActivity : LoginBaseActivity() {
    companion object

    @Inject lateinit var eventTracker: HomeAnalytics
    @Inject lateinit var remoteConfigUtil: AppConfig
    @Inject lateinit var cartManager: CartRepository
    @Inject lateinit var userPreferenceHelper: UserPreferenceHelper
    @Inject lateinit var checkoutLauncher: CheckoutLauncher
    @Inject lateinit var appMetricsTracker: AnalyticsTracker
    private lateinit var binding: ActivityLoginBinding
    private val viewModel: LoginViewModel by viewModels()

    /**
     * None of the click handlers use the View argument they receive.
     */
    private val googleLoginClickListener = View.OnClickListener { onGoogleLoginClick(it) }
    private val facebookLoginClickListener = View.OnClickListener { onFacebookLoginClick(it) }
    private val emailLoginClickListener = View.OnClickListener { onEmailLoginClick(it) }
    private val guestLoginClickListener = View.OnClickListener { onGuestLoginClick(it) }
    /**
     * Checkout is opened only while the pending-redirect flag is set; otherwise CoreActivity is
     * opened. Both branches clear the flag, so a pending redirect is used once. The CoreActivity
     * branch does not call finish, but NEW_TASK combined with CLEAR_TASK clears the existing task,
     * including this screen.
     */
    private fun navigateAfterLogin() {
        if (userPreferenceHelper.isCheckoutRedirectPending()) {
            userPreferenceHelper.setCheckoutRedirectPending(false)
            startActivity(checkoutLauncher.createCheckoutIntent(this, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            finish()
        } else {
            val intent = Intent(this, CoreActivity::class.java).apply {
                action = Intent.ACTION_MAIN
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            userPreferenceHelper.setCheckoutRedirectPending(false)
            startActivity(intent)
        }
    }
    /**
     * The user may be null. The sign-in method is whatever the last Google, Facebook or email
     * click stored in AuthNavigator.token.
     */
    private fun openRegister(hash: String, user: User?) {
        val i = Intent(this, RegisterActivity::class.java)
        i.putExtra("param_hash", hash)
        i.putExtra("param_user", user)
        i.putExtra("redirect-mode", redirectMode.name)
        i.putExtra("signin_method", AuthNavigator.token)
        startActivity(i)
    }
    private fun isNetworkAvailable(): Boolean {
        // A null active network counts as offline, so this returns false.
        val activeNetworkInfo = (getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
        return activeNetworkInfo?.isConnected ?: false
    }
    private fun configureTermsAndPrivacyLinks() {
        // The spans use fixed character offsets into the localized string: 36–49 for cookies,
        // 51–70 for privacy, and 73 to the end for terms. Any translation must place those links
        // at the same positions and be at least 73 characters long, or setSpan rejects the range.
        val text = SpannableString(getString(StringIds.login_terms_and_privacy))
        text.setSpan(StyleSpan(Typeface.BOLD), 36, 49, 33)
        text.setClickableSpan({ openUrl(viewModel.getCookiesPolicyLink()) }, 36, 49)
        text.setSpan(StyleSpan(Typeface.BOLD), 51, 70, 33)
        text.setClickableSpan({ openUrl(viewModel.getPrivacyPolicyLink()) }, 51, 70)
        text.setSpan(StyleSpan(Typeface.BOLD), 73, text.length, 33)
        text.setClickableSpan({ openUrl(viewModel.getTermsOfUseLink()) }, 73, text.length)
        binding.tvTermsAndPrivacy.text = text
        // The transparent highlight hides the tap background. LinkMovementMethod is required for
        // the clickable spans to receive taps at all.
        binding.tvTermsAndPrivacy.highlightColor = Color.TRANSPARENT
        binding.tvTermsAndPrivacy.movementMethod = LinkMovementMethod.getInstance()
    }
    private fun isFacebookLoginEnabled(): Boolean {
        return remoteConfigUtil.isFlagEnabled("is_facebook_login_enabled")
    }
    private fun isGoogleLoginEnabled(): Boolean {
        return remoteConfigUtil.isFlagEnabled("is_google_login_enabled")
    }
    /**
     * All three conditions must hold. A missing extras bundle or a missing key counts as allowed.
     * For example, GUEST_LOGIN_ALLOWED=false, a pending checkout redirect, or any non-Default
     * redirect mode hides the guest button.
     */
    private fun isGuestLoginAllowed(): Boolean {
        return !userPreferenceHelper.isCheckoutRedirectPending() &&
            (intent.extras?.getBoolean("GUEST_LOGIN_ALLOWED", true) ?: true) &&
            redirectMode == RedirectMode.Default
    }
    /**
     * Guest entry does not set AuthNavigator.token and goes straight to the post-login
     * destination.
     */
    private fun onGuestLoginClick(view: View) {
        eventTracker.trackPullToRefresh()
        navigateAfterLogin()
    }
    private fun onFacebookLoginClick(view: View) {
        AuthNavigator.token = "facebook"
        eventTracker.trackMenuOpened()
        viewModel.signWithFacebook(AuthNavigator.facebookLoginObservable(this))
    }
    private fun onGoogleLoginClick(view: View) {
        AuthNavigator.token = "google"
        eventTracker.trackFilterOpened()
        AuthNavigator.startGoogleSignIn(this)
    }
    private fun onEmailLoginClick(view: View) {
        AuthNavigator.token = "email"
        eventTracker.trackFilterCleared()
        AuthNavigator.openLoginWithEmail(this, redirectMode)
        // A null cart gives null != false, which is true, so this returns early, just as an empty
        // cart does. This screen is finished only when a cart exists and has items.
        if (cartManager.getCart()?.isEmpty != false) return
        finish()
    }
    private fun openUrl(url: String?) {
        // When offline, the dialog is shown and the URL is never opened.
        if (!isNetworkAvailable()) {
            showNoInternetDialog()
            return
        }
        try {
            // Null or empty links are ignored. Any exception from startActivity, such as having no
            // app that can view the URL, is swallowed silently.
            if (url != null && url.isNotEmpty()) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        } catch (unused: Exception) {
        }
    }
    private fun bindClickListeners() {
        binding.btGoogleLogin.setOnClickListener(googleLoginClickListener)
        binding.btFacebookLogin.setOnClickListener(facebookLoginClickListener)
        binding.btEmailLogin.setOnClickListener(emailLoginClickListener)
        binding.btnGuest.setOnClickListener(guestLoginClickListener)
    }
    private fun observeViewState(viewState: LoginViewModel) {
        // Each state maps to exactly one action. FinishLogin closes this screen without opening
        // another, and EmailNotFound reopens the email login with the current redirect mode.
        viewState.loginState.observe(this) { loginState ->
            when (loginState) {
                is LoginViewModel.LoginState.GoToHomeScreen -> {
                    navigateAfterLogin()
                }
                is LoginViewModel.LoginState.FinishLogin -> {
                    finish()
                }
                is LoginViewModel.LoginState.SignUpRequired -> {
                    openRegister(loginState.hash, loginState.user)
                }
                is LoginViewModel.LoginState.PhoneValidationRequired -> {
                    AuthNavigator.openValidatePhone(this, loginState.hash, loginState.user, redirectMode)
                }
                is LoginViewModel.LoginState.EmailNotFound -> {
                    AuthNavigator.openLoginWithEmail(this, redirectMode)
                }
            }
        }
    }
    private fun initViewModel() {
        // The redirect mode is copied into the view model before observation starts, so any state
        // it emits can already take the mode into account. registerDevice runs only after the
        // observer is attached.
        this.viewModel.redirectMode = redirectMode
        setViewModel(this.viewModel)
        observeViewState(this.viewModel)
        this.viewModel.registerDevice()
    }
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i("Google Login", requestCode.toString())
        // Request code 30099 carries the Google sign-in result.
        if (requestCode == 30099) {
            // Result of the Google sign-in flow
            try {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                val result: GoogleSignInAccount? = task.getResult(ApiException::class.java)
                if (result != null) {
                    // An account without an email is passed on as an empty string. A null account,
                    // or an ApiException, is only logged and does not advance the flow.
                    val email = result.email ?: ""
                    this.viewModel.handleGoogleSignIn(email)
                }
            } catch (e: ApiException) {
                Log.e("tag", e.statusCode.toString() + e.message)
            }
        } else if (requestCode == 10003) {
            // After request code 10003, Default mode continues to the normal destination, and any
            // other mode just closes this screen.
            if (this.redirectMode == RedirectMode.Default) {
                navigateAfterLogin()
            } else {
                finish()
            }
        } else {
            // All other request codes are forwarded unchanged to AuthNavigator.
            AuthNavigator.onActivityResult(requestCode, resultCode, data)
        }
    }
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        try {
            binding = ActivityLoginBinding.inflate(layoutInflater)
            setContentView(binding.root)
        } catch (e: Exception) {
            // An inflation failure is reported rather than rethrown.
            ErrorReporter.report(e, "login_activity_binding_exception")
        }
        appMetricsTracker.trackEvent(AppOpenEvent.LoginOpened)
        // The container background follows ThemeManager.isDarkTheme at creation time only.
        if (ThemeManager.isDarkTheme) {
            binding.container.setBackgroundColor(ContextCompat.getColor(this, ColorIds.backgroundDark))
        } else {
            binding.container.setBackgroundColor(ContextCompat.getColor(this, ColorIds.backgroundLight))
        }
        initViewModel()
        bindClickListeners()
        // Visibility is evaluated once here, so a later change to the checkout flag or to the
        // remote flags does not update the buttons until the screen is recreated.
        binding.btnGuest.visibility = if (isGuestLoginAllowed()) View.VISIBLE else View.GONE
        binding.btFacebookLogin.visibility = if (isFacebookLoginEnabled()) View.VISIBLE else View.GONE
        binding.btGoogleLogin.visibility = if (isGoogleLoginEnabled()) View.VISIBLE else View.GONE
        configureTermsAndPrivacyLinks()
    }
    /**
     * This is re-read from the intent on every access. A missing extra falls back to Default,
     * while an unknown name makes RedirectMode.valueOf throw IllegalArgumentException.
     */
    private val redirectMode: RedirectMode
        get() {
            val string = intent.extras?.getString("redirectMode") ?: RedirectMode.Default.name
            return RedirectMode.valueOf(string)
        }
}
