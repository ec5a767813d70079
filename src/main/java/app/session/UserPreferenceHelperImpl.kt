/*
 * Reads and writes LoginPreferences.loginIsFromCheckout2 directly and holds no state of its own,
 * so every instance sees the same value.
 */
package app.session

import app.auth.support.LoginPreferences
import preferences.UserPreferenceHelper

/** Keeps the pending-checkout flag in LoginPreferences. */
class UserPreferenceHelperImpl : UserPreferenceHelper {
    override fun isCheckoutRedirectPending(): Boolean = LoginPreferences.loginIsFromCheckout2

    override fun setCheckoutRedirectPending(pending: Boolean) {
        LoginPreferences.loginIsFromCheckout2 = pending
    }
}
