package app.auth.support

import app.preferences.BasePreferences

object LoginPreferences : BasePreferences() {
    /**
     * A single boolean persisted through BasePreferences, declared false.
     */
    private var loginIsFromCheckout by preference(false)

    var loginIsFromCheckout2: Boolean get() = loginIsFromCheckout; set(value) { loginIsFromCheckout = value }
}
