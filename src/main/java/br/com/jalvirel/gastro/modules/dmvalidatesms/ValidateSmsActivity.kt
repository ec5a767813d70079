package br.com.jalvirel.gastro.modules.dmvalidatesms

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.analytics3.AnalyticsTracker
import app.auth.support.AuthNavigator
import app.cart.defaults.CartRepository
import app.checkout.CheckoutLauncher
import br.com.jalvirel.gastro.R
import br.com.jalvirel.gastro.domain.model.User
import br.com.jalvirel.gastro.modules.register.RegisterActivity
import preferences.UserPreferenceHelper

/**
 * Hosts the code validation flow: ValidateSendSmsFragment asks for the phone or e-mail, then
 * ValidateReceivedCodeFragment takes the code. The flow comes from the "origin" extra
 * (LOGIN_WITH_EMAIL, VALIDATE_PHONE, EDIT_PHONE, EDIT_EMAIL); a deep link brings the code in the
 * "code" extra and opens the code screen directly.
 */
class ValidateSmsActivity : ValidateSmsActivityBase() {
    lateinit var checkoutLauncher: CheckoutLauncher
    lateinit var cartManager: CartRepository
    lateinit var userPreferenceHelper: UserPreferenceHelper
    lateinit var appMetricsTracker: AnalyticsTracker

    private var hash: String? = null
    private var savedInput: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.fragment_container })
        hash = savedInstanceState?.getString("hashUser") ?: intent.getStringExtra("hashUser")
        savedInput = savedInstanceState?.getString("savedInput").orEmpty()
        if (savedInstanceState == null) {
            navigateTo(if (getReceivedCode() != null) ValidateReceivedCodeFragment() else ValidateSendSmsFragment())
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("hashUser", hash)
        outState.putString("savedInput", savedInput)
    }

    /** Shows [fragment]; every screen after the first goes on the back stack. */
    fun navigateTo(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) != null) {
            transaction.addToBackStack(null)
        }
        transaction.commit()
    }

    fun saveHash(hash: String) {
        this.hash = hash
    }

    fun getHash(): String? = hash

    fun getFlow(): String = intent.getStringExtra("origin").orEmpty()

    fun getOrigin(): TrackingOrigin = TrackingOrigin.fromFlow(getFlow())

    fun saveInput(input: String) {
        savedInput = input
    }

    fun getSavedInput(): String = savedInput

    @Suppress("DEPRECATION")
    fun getUserExtra(): User? = intent.getParcelableExtra("user")

    /** The code from a validation link, if the screen was opened by one. */
    fun getReceivedCode(): String? = intent.getStringExtra("code")

    /** An account without a validated phone: the same screen goes on with the phone validation for it. */
    fun validatePhone(user: User?, hash: String?) {
        intent.putExtra("origin", "VALIDATE_PHONE").putExtra("user", user)
        intent.removeExtra("code")
        hash?.let { saveHash(it) }
        saveInput("")
        navigateTo(ValidateSendSmsFragment())
    }

    /** An account that still has to sign up: the sign-up form, as the login screen opens it. */
    fun openSignUp(user: User, hash: String) {
        startActivity(
            Intent(this, RegisterActivity::class.java).putExtra("param_hash", hash).putExtra("param_user", user)
                .putExtra("signin_method", AuthNavigator.token)
        )
    }

    fun showNoInternetConnectionDialog() {
        showNoInternetDialog()
    }
}
