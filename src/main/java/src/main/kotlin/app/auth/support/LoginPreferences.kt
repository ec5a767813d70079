package app.auth.support

import com.marcinmoskala.kotlinpreferences.PreferenceHolder

object LoginPreferences : PreferenceHolder() {
    /**
     * A single boolean persisted through PreferenceHolder, declared false.
     */
    var loginIsFromCheckout by bindToPreferenceField(false)

    var loginIsFromCheckout2: Boolean get() = loginIsFromCheckout; set(value) { loginIsFromCheckout = value }
}
